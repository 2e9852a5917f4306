/*
 * Runs the mod end to end through the game's Main entry: the client starts once, then each test
 * writes a JSON config, reloads it with ModConfig and types chat, commands or config-screen input.
 * Results come from captured standard output, where each played sound prints one line, and from
 * the saved file. The saved file is compared as parsed JSON, so key order and quoting do not
 * matter. Each test starts from the defaults with no bruh.ogg present.
 */
package telvebex.sixseven;

import com.google.gson.JsonParser;

import telvebex.sixseven.config.ModConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.chat.ChatListener;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SixSevenTest {
    static final Path CONFIG = Path.of("config/six-seven.json");
    static final Path BRUH = Path.of("classes/assets/six-seven/sounds/bruh.ogg");
    static final String DEFAULTS = "{enabled: true, soundId: 'six-seven:kid', volume: 1.0}";
    static final String KID = "Played six-seven:kid at volume 1.0, pitch 1.0\n";
    static String configAtStart;

    @BeforeAll
    static void start() throws Exception {
        // Removing the file first means the config read after start() is the one the mod wrote
        // itself, which startLoadsTheMod checks against DEFAULTS.
        Files.deleteIfExists(CONFIG);
        Main.start();
        configAtStart = Files.readString(CONFIG);
    }

    @BeforeEach
    void defaults() throws Exception {
        Files.deleteIfExists(BRUH);
        load(DEFAULTS);
    }

    static void load(String file) throws Exception {
        Files.writeString(CONFIG, file);
        ModConfig.load();
    }

    static void assertSaved(String json) throws Exception {
        assertEquals(JsonParser.parseString(json), JsonParser.parseString(Files.readString(CONFIG)));
    }

    static String printed(Runnable run) {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        run.run();
        System.setOut(stdout);
        return out.toString();
    }

    static String type(String... lines) {
        return printed(() -> List.of(lines).forEach(Main::type));
    }

    @Test
    void startLoadsTheMod() {
        assertEquals(JsonParser.parseString(DEFAULTS), JsonParser.parseString(configAtStart));
        assertEquals(KID, type("six seven"));
    }

    @Test
    void loadFallsBackToDefaults() throws Exception {
        // An empty file, a blank soundId and truncated JSON must each load and save back as the
        // defaults.
        for (String file : List.of("", "{soundId: ''}", "{")) {
            load(file);
            ModConfig.save();
            assertSaved(DEFAULTS);
        }
    }

    @Test
    void eachChatHookPlaysTheSound() throws Exception {
        load("{volume: 0.5}");
        ChatListener chat = new ChatListener();
        Component line = Component.literal("six seven");
        // Each of the three hooks plays once, at the 0.5 volume loaded just above.
        assertEquals("Played six-seven:kid at volume 0.5, pitch 1.0\n".repeat(3), printed(() -> {
            chat.handleSystemMessage(line, true);
            chat.handleDisguisedChatMessage(line, null);
            chat.showMessageToPlayer(null, null, line, null, false, null);
        }));
    }

    @Test
    void chatRules() throws Exception {
        assertEquals("", type("six eight"));
        // An unregistered sound and an invalid identifier both fall back to kid, and that
        // correction is written to the file.
        for (String file : List.of("{soundId: 'six-seven:gone'}", "{soundId: 'Six Seven'}")) {
            load(file);
            assertEquals(KID, type("6-7"));
            assertSaved(DEFAULTS);
        }
        load("{enabled: false}");
        assertEquals("", type("six seven"));
        List<String> lines = List.of("67", "6 and 7", "SIX-SEVEN", "sixty y siete", "seven six", "6 8 7");
        // Only the first four lines match the trigger pattern; "seven six" and "6 8 7" must not.
        assertEquals(lines.subList(0, 4), lines.stream().filter(text -> ModConfig.getTriggerPattern().matcher(text).find()).toList());
    }

    @Test
    void commandsSetAndSave() throws Exception {
        Files.createFile(BRUH).toFile().deleteOnExit();
        // A trailing tab asks for completions of the sound word; the empty prefix lists both
        // sounds, bruh existing because of the file just created.
        assertEquals("[bruh, kid]\n", type("/sixseven sound \t"));
        type("/sixseven toggle", "/sixseven volume 40", "/sixseven sound bruh");
        assertSaved("{enabled: false, soundId: 'six-seven:bruh', volume: 0.4}");
    }

    @Test
    void commandsRefuseBadValues() throws Exception {
        // The volume is refused by its 0 to 100 range and nope by the mod, whose list holds only
        // kid since bruh.ogg was deleted before this test.
        assertEquals("150 is not from 0 to 100\n§c§l[Six Seven] §rUnknown sound: nope. Available: kid\n",
                type("/sixseven volume 150", "/sixseven sound nope"));
        assertSaved(DEFAULTS);
    }

    @Test
    void configScreenSavesItsEntries() throws Exception {
        load("{soundId: 'six-seven:gone'}");
        assertTrue(type("config").contains("Enabled [true]\n  Sound [kid]\n  Volume [Volume: 100%]"));
        // Volume 40 is saved as 0.4, and the gone sound, shown as kid, is saved as six-seven:kid.
        type("Volume 40", "Enabled false", "save");
        assertSaved("{enabled: false, soundId: 'six-seven:kid', volume: 0.4}");
    }
}
