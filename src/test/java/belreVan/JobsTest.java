/*
 * Loads the plug-in's Main from target/classes into a StandInServer built fresh for each test,
 * feeds it console lines and checks what it prints, what config.yml holds and the entity list.
 * enable builds the server over a temporary folder and loads the plug-in, whose onEnable writes
 * config.yml when it is missing. run clears the captured output first, so each check sees only
 * what its own lines printed. Entity numbers in the expected lines follow the order of joins and
 * spawns, starting at #1.
 */
package belreVan;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Each job of the plug-in, run in the stand-in server as java -jar runs it. */
class JobsTest {
	/**
	 * A new empty folder for each test, so the first enable always finds no config.yml.
	 */
	@TempDir
	File folder;
	ByteArrayOutputStream printed = new ByteArrayOutputStream();
	StandInServer server;
	Main main;

	@BeforeEach
	void enable() throws Exception {
		server = new StandInServer(folder, new PrintStream(printed, true, StandardCharsets.UTF_8));
		// load reads plugin.yml at the root of target/classes, so the compiled classes and
		// resources must already be built; the cast gives the tests access to main.hats.
		main = (Main) server.load(new File("target/classes").toURI().toURL());
	}

	String run(String... lines) {
		printed.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	Path config() {
		return folder.toPath().resolve("plugins/belreVan/config.yml");
	}

	@Test
	void enableWritesAMissingConfigAndLeavesAnExistingOne() throws Exception {
		// This is the output of the enable already run by @BeforeEach.
		assertTrue(printed.toString(StandardCharsets.UTF_8).contains("default bugFix en la config.yml"));
		assertEquals("bugFix: enabled\n", Files.readString(config()));
		Files.writeString(config(), "bugFix: disabled\n");
		printed.reset();
		// A second server over the same folder finds the file, so it prints nothing and leaves the
		// edited value alone.
		enable();
		assertEquals("", printed.toString(StandardCharsets.UTF_8));
		assertEquals("bugFix: disabled\n", Files.readString(config()));
	}

	@Test
	void stopDisables() throws IOException {
		// Reading ends at stop, and then each plug-in's onDisable runs, so its message is printed
		// last.
		server.run(new BufferedReader(new StringReader("stop")));
		assertTrue(printed.toString(StandardCharsets.UTF_8).endsWith("Plugin Deshabilitado!\n"));
	}

	@Test
	void belrevanAnswersByPermissionAndSender() {
		// Alex holds belrevan.use and Bob holds no node; the bare line goes to the console, which
		// answers with its own text.
		String out = run("join Alex belrevan.use", "join Bob", "as Alex belrevan", "as Bob belrevan", "belrevan");
		assertTrue(out.contains("[Alex] §8§m----§8[ §a§lStacker Mob's"));
		assertTrue(out.contains("[Bob] §9Stacker> \n"));
		assertTrue(out.contains("[Console] §9Stacker> §aDisponible(s)"));
	}

	@Test
	void reloadRereadsBugFixWhichGuardsHats() throws IOException {
		// Bob is #1 and Alex #2, Alex's hat pig is #3 and the spawned pig is #4.
		run("join Bob", "join Alex stacker.hat.pig", "as Alex mobhat Cerdo", "spawn PIG");
		Files.writeString(config(), "bugFix: disabled\n");
		// The file now says disabled, but the plug-in still uses the value it read before, so the
		// hat pig #3 is still guarded.
		assertEquals("Hit cancelled\nHit not cancelled\n", run("hit Bob 3", "hit Bob 4"));
		assertTrue(run("as Bob belrevan reload").contains("no tienes §4Permisos"));
		assertTrue(run("belrevan reload").endsWith("ReCargada\n"));
		assertEquals("Hit not cancelled\n", run("hit Bob 3"));
		assertTrue(run("belrevan foo").endsWith("§4Invalidos§7!\n"));
		assertTrue(run("belrevan a b").endsWith("§4Invalidos§7\n"));
	}

	@Test
	void mobhatAloneShowsHelp() {
		assertTrue(run("mobhat").endsWith("[Console] §7Remover Sombrero: §a/mobhat clear\n"));
	}

	@Test
	void mobhatSpawnsAndMountsTrackedHats() {
		// Alex, Bob, Cy and Dan are #1 to #4 and their hats are #5 to #8; Alex's second mobhat
		// Cerdo adds no entity, because the list still ends at #8 and main.hats holds four.
		String out = run("join Alex stacker.hat.pig", "join Bob stacker.hat.flippedhorse", "join Cy stacker.hat.babyzombie",
				"join Dan stacker.hat.*", "as Alex mobhat Cerdo", "as Bob mobhat CaballoDinnerbone", "as Cy mobhat BebeZombie",
				"as Dan mobhat CarroTnT", "as Alex mobhat Cerdo", "list");
		assertTrue(out.contains("Mira arriba"));
		assertTrue(out.endsWith("#5 PIG rides #1\n#6 HORSE \"Dinnerbone\" rides #2\n#7 ZOMBIE baby rides #3\n#8 MINECART_TNT rides #4\n"));
		assertEquals(4, main.hats.size());
		assertTrue(run("as Alex mobhat Vaca").contains("No tienes §4Permisos"));
		assertTrue(run("as Alex mobhat Foo").contains("§cFoo§c' §7No existe"));
		assertTrue(run("mobhat Cerdo").contains("[Console] §9Stacker> §aDisponible(s)"));
		assertTrue(run("as Alex mobhat a b").contains("Use: §a/mobhat <mob>"));
	}

	@Test
	void clearRemovesTheHat() {
		run("join Alex stacker.hat.pig stacker.hat.clear", "as Alex mobhat Cerdo");
		// Dropping the first printed line leaves the list, where only Alex remains.
		assertEquals("#1 PLAYER Alex\n", run("as Alex mobhat clear", "list").split("\n", 2)[1]);
		assertTrue(run("as Alex mobhat clear").contains("No tienes un sombrero puesto"));
	}

	@Test
	void rideAPlayer() {
		run("join Alex stacker.hat.pig", "join Bob belrevan.ride.player", "join Cy", "as Alex mobhat Cerdo");
		// Alex #1, Bob #2, Cy #3 and Alex's hat #4.
		assertTrue(run("click Bob Alex").contains("tiene un sombrero de mob"));
		assertTrue(run("click Bob Cy", "list").contains("#2 PLAYER Bob rides #3"));
		assertTrue(run("click Cy Bob").contains("ya esta montado"));
		assertTrue(run("click Cy Alex").contains("No tienes permisos para llevar"));
	}

	@Test
	void rideAMob() {
		run("join Bob belrevan.ride.pig", "spawn PIG", "spawn COW", "spawn HORSE");
		// Bob #1, pig #2, cow #3 and horse #4; Bob holds only the pig node, and clicking the horse
		// prints nothing.
		assertTrue(run("click Bob 2", "list").contains("#2 PIG ridden by #1"));
		assertTrue(run("click Bob 3").contains("No tienes §4Permisos §7para esto §ecow"));
		assertEquals("", run("click Bob 4"));
	}

	@Test
	void quitAndDeathRemoveTheHat() {
		run("join Alex stacker.hat.pig", "join Bob belrevan.ride.player", "join Cy stacker.hat.pig", "as Alex mobhat Cerdo",
				"as Cy mobhat Cerdo", "click Bob Cy");
		// Bob rode Cy; removing Cy when Cy quits also drops Bob, so neither hat nor any ride is
		// left.
		assertEquals("#1 PLAYER Alex\n#2 PLAYER Bob\n", run("die Alex", "quit Cy", "list"));
	}
}
