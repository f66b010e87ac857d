/*
 * Tests the plug-in end to end by reading console output for commands, ranks, effects, items,
 * creatures, drops and recipes. Every check runs through play, which builds a new server on each
 * call, so several play calls in one test share only the files in the temporary folder. writeData
 * changes those files between calls, so the next play enables the plug-in on the changed data.
 * Output is checked with assertShows for substrings, with count for exact numbers of matches, and
 * in one test against a pattern for the whole output.
 */
package ch.zennorex.ranksystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Console;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/*
 * Each test starts the stand-in server on a temporary folder, loads the plug-in from the class
 * path as the console loads its jar, plays console lines and reads what the server showed.
 */
class RankSystemTest {

    /**
     * JUnit supplies a fresh empty directory for each test method, so data written by one test
     * never reaches another.
     */
    @TempDir
    File folder;

    /**
     * Returns everything the server printed: output from enabling, from each action, and from
     * disabling once the lines run out.
     */
    private String play(String... lines) throws Exception {
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        // Creating the server also makes it the one that Bukkit's static methods reach, replacing
        // the server of any earlier play.
        Server server = new Server(folder, new PrintStream(shown, true, StandardCharsets.UTF_8));
        // Loading must come before any line is played, because commands exist only after
        // plugin.yml has been read and the plug-in enabled.
        server.load(getClass().getClassLoader());
        // Joining with newlines turns each argument into one console action, and the end of this
        // input stops the loop and disables the plug-in.
        Console.run(server, new BufferedReader(new StringReader(String.join("\n", lines))));
        return shown.toString(StandardCharsets.UTF_8);
    }

    private static void assertShows(String shown, String... parts) {
        for (String part : parts) {
            assertTrue(shown.contains(part), () -> "missing \"" + part + "\" in\n" + shown);
        }
    }

    private void writeData(String file, String text) throws Exception {
        // Files.writeString creates no parent folders, so each caller runs play first, which
        // creates plugins/RankSystem.
        Files.writeString(new File(folder, "plugins/RankSystem/" + file).toPath(), text);
    }

    private static int count(String shown, String part) {
        // part is a regular expression, which is why the permission test escapes its brackets; the
        // limit of -1 keeps trailing empty pieces, so "x, x" split on "x" gives 3 pieces and a
        // count of 2.
        return shown.split(part, -1).length - 1;
    }

    @Test
    void enableWritesTheDataFilesKeepsExistingOnesAndRegistersRecipes() throws Exception {
        File data = new File(folder, "plugins/RankSystem");
        data.mkdirs();
        // A config.yml that exists before enabling must come out unchanged, while the other data
        // files are created.
        Files.writeString(new File(data, "config.yml").toPath(), "default: 2\n");
        String shown = play("recipes");
        assertEquals("default: 2\n", Files.readString(new File(data, "config.yml").toPath()));
        for (String file : new String[] {"mobData.yml", "itemData.yml", "recipeData.yml"}) {
            assertTrue(new File(data, file).isFile(), file);
        }
        assertTrue(Files.readString(new File(data, "playerData.yml").toPath()).startsWith("entities:"));
        // With the default recipe data, enabling is expected to register four recipes, counted by
        // the namespaced key that each printed recipe carries.
        assertEquals(4, count(shown, "ranksystem:"));
    }

    @Test
    void rankShowsTheSendersRankModifiersAndQi() throws Exception {
        assertShows(play("join alice", "alice /rank"), "to alice: [Cardinal] rank [0].", "- Damage given: +0",
                "- Damage taken: -0", "- Max health: 10.0\u2764", "QI pool: XX 0 XX");
    }

    @Test
    void rankListShowsEveryStoredPlayer() throws Exception {
        assertShows(play("join alice", "join bob", "/rank set alice 1", "/rank set bob 2", "bob /rank list"),
                "to bob: [Cardinal] - alice [1]", "to bob: [Cardinal] - bob [2]");
    }

    @Test
    void rankUpSpendsQiOnTheNextRank() throws Exception {
        // One lesser essence gives 10 QI, which is the cost shown later as 0/10, so reaching rank
        // 1 leaves the pool at 0.
        String shown = play("join alice", "/items get alice lesser-essence 1", "use alice", "alice /rank up", "alice /rank");
        assertShows(shown, "particles FIREWORKS_SPARK x1000", "sound ENTITY_FIREWORK_ROCKET_BLAST volume 5.0",
                "broadcast: [Cardinal Broadcast] Player alice advanced to rank [1]", "rank [1].", "QI pool: XX 0 XX");
    }

    @Test
    void rankSetStoresTheRankAndAppliesItsHealthAndFlight() throws Exception {
        assertShows(play("join alice", "/rank set alice 2", "look alice"), "to console: [Cardinal] Rank for alice set to 2.",
                "alice health 30.0/30.0 attack 1.0 armour 0.0 food 20 flight true");
    }

    @Test
    void effectsListsTheUnlockedEffectsWithAToggle() throws Exception {
        String shown = play("join alice", "/rank set alice 1", "alice /effects");
        assertShows(shown, "to alice: [Cardinal] Effect: Speed is [OFF][TOGGLE] [click: /effects speed on]");
        assertFalse(shown.contains("Night Vision"));
    }

    @Test
    void effectOnAddsThePotionEffectAtTheUnlockedLevel() throws Exception {
        assertShows(play("join alice", "/rank set alice 2", "alice /effects speed on", "look alice", "alice /effects"),
                "Effect [Speed] activated.", "effects [SPEED 2]", "Speed is [ON][TOGGLE] [click: /effects speed off]");
    }

    @Test
    void effectOffRemovesThePotionEffect() throws Exception {
        assertShows(play("join alice", "/rank set alice 1", "alice /effects speed on", "alice /effects speed off", "look alice"),
                "Effect [Speed] deactivated.", "flight false effects []");
    }

    @Test
    void itemsListsEveryItemWithIdAndValue() throws Exception {
        assertShows(play("/items"), "[Cardinal] Lesser Essence", "- Command id: lesser-essence", "- Value: 10",
                "- Command id: greater-essence", "- Value: 50");
    }

    @Test
    void itemsGetGivesTheBuiltStack() throws Exception {
        assertShows(play("join alice", "/items get alice lesser-essence 2", "look alice"),
                "2 x EMERALD \"Lesser Essence\" lore [A faint trace of QI., QI value: 10] enchants {UNBREAKING=1} flags [HIDE_ENCHANTS]");
    }

    @Test
    void spawnPutsACreatureOfThatLevelWhereThePlayerLooks() throws Exception {
        // The creature appears at the player's spawn (0, 64, 0) moved 3 blocks along z, with level
        // 2's 60 health, 7 attack and 5 armour.
        assertShows(play("join admin op", "admin /spawn zombie 2"),
                "spawned #1 Zombie [2] health 60.0/60.0 attack 7.0 armour 5.0 at (0.0, 64.0, 3.0)");
        // Spawning creatures take level 1 here; the requested level replaces it, and one not configured
        // leaves the creature whole and drops nothing.
        writeData("mobData.yml", "higher-level-probability: 1\ndefault: {levels: {1: {modifiers: {health-multiplier: 2}}}}\n"
                + "mobs: {zombie: {}}\n");
        // Level 1 doubles the zombie's base 20.0 health to 40.0; level 7 is absent from the data,
        // so that creature keeps 20.0.
        String shown = play("join admin op", "admin /spawn zombie 1", "admin /spawn zombie 7", "kill admin 1", "kill admin 2");
        assertShows(shown, "spawned #1 Zombie [1] health 40.0/40.0", "spawned #2 Zombie [7] health 20.0/20.0");
        // A runtime exception in any action prints this text, so its absence shows that both kills
        // completed.
        assertFalse(shown.contains("internal error"));
    }

    @Test
    void aSpawningCreatureGetsALevelAndScaledAttributes() throws Exception {
        // The level is random, so the pattern accepts three outcomes; each level adds 10 health, 1
        // attack and 1 armour to level 0's 20/2/0, and (?s) lets .* span the lines that follow.
        assertTrue(play("spawn skeleton").matches("(?s)spawned #1 Skeleton \\[(0\\] health 20.0/20.0 attack 2.0 armour 0.0"
                + "|1\\] health 30.0/30.0 attack 3.0 armour 1.0|2\\] health 40.0/40.0 attack 4.0 armour 2.0) .*"));
    }

    @Test
    void aKilledCreatureDropsItsEssence() throws Exception {
        assertShows(play("join admin op", "admin /spawn zombie 2", "kill admin 1"),
                "dropped 1 x DIAMOND \"Greater Essence\" lore [Dense QI, for upgrades., QI value: 50]");
    }

    @Test
    void ranksRaiseDamageGivenAndLowerDamageTaken() throws Exception {
        // The cow spawned after the join is creature #1; the same 5 damage becomes 7.0 when alice,
        // at rank 2, hits and 4.0 when she is hit.
        assertShows(play("join alice", "/rank set alice 2", "spawn cow", "hit alice 1 5", "hit 1 alice 5"),
                "alice hits 1 for 7.0", "1 hits alice for 4.0");
    }

    @Test
    void usingAnEssenceAddsItsQiAndGivesTheDefaultRank() throws Exception {
        // One of the two essences is used, so one emerald stays; using it stores alice at the
        // default rank 0, which puts her in the list.
        assertShows(play("join alice", "/items get alice lesser-essence 2", "use alice", "look alice", "alice /rank list"),
                "Lesser Essence Consumed", "10 QI gained", "10 QI total", "\n  1 x EMERALD", "- alice [0]");
    }

    @Test
    void everyItemAndGradeGetsAnUpgradeRecipe() throws Exception {
        // Keys join the lower-case material with the grade name; greater fills all eight outer
        // slots, while lesser fills only the four edges.
        assertShows(play("recipes"), "ranksystem:diamond_swordgreater shape [EEE, ESE, EEE] ingredients {E=1 x DIAMOND \"Greater Essence\"",
                "S=1 x DIAMOND_SWORD} result 1 x DIAMOND_SWORD \"Greater Diamond Sword\" enchants {SHARPNESS=3, UNBREAKING=3} unbreakable",
                "ranksystem:iron_swordlesser shape [ E , ESE,  E ]");
        // Upper-case material names, and a grade and an essence without enchantments.
        writeData("itemData.yml", "items: {shard: {material: emerald, title: Shard, description: {0: A shard.}}}\n");
        // The quoted ' E ' rows keep their spaces, which stand for empty slots in a shaped recipe.
        writeData("recipeData.yml", "recipes: {swords: {items: {0: IRON_SWORD}}}\ngrades: {swords: {plain: {essence: shard, "
                + "item-prefix: Plain, pattern: {0: ' E ', 1: ESE, 2: ' E '}}}}\n");
        assertShows(play("recipes"), "ranksystem:iron_swordplain shape [ E , ESE,  E ] ingredients {E=1 x EMERALD \"Shard\" lore [A shard.]",
                "result 1 x IRON_SWORD \"Plain Iron Sword\"");
    }

    @Test
    void playersLackTheAdminPermissions() throws Exception {
        String shown = play("join alice", "alice /rank set alice 2", "alice /items", "alice /items get alice lesser-essence 1",
                "alice /spawn zombie 1");
        // Every one of the four commands alice sends after joining is refused, and the brackets
        // are escaped because count takes a regular expression.
        assertEquals(4, count(shown, "to alice: \\[Cardinal\\] Missing permissions."));
    }

    @Test
    void unknownPlayersRanksAndItemsAreRefused() throws Exception {
        String shown = play("join alice", "/rank set bob 1", "/rank set alice 3", "/rank set alice", "/items get alice ruby 1",
                "/items get bob lesser-essence 1");
        // Rank 3 lies above the top rank 2, and the bare set lacks arguments; bob never joined, so
        // both commands naming him are refused.
        assertShows(shown, "Invalid rank: 3", "Missing parameters. Command syntax: /rank set", "Invalid item: ruby");
        assertEquals(2, count(shown, "Player bob could not be found."));
    }

    @Test
    void rankUpNeedsEnoughQiAndEndsAtTheTopRank() throws Exception {
        String shown = play("join alice", "alice /rank up", "/items get alice lesser-essence 4", "use alice", "use alice",
                "use alice", "use alice", "alice /rank up", "alice /rank up", "alice /rank up");
        // The first try fails at 0 of 10 QI; four essences then give 40 QI, enough for two rank
        // ups, and the third try meets the top rank 2.
        assertShows(shown, "Not enough QI. 0/10", "particles ENCHANTMENT_TABLE x2000", "sound ENTITY_ENDER_DRAGON_GROWL",
                "advanced to rank [2]", "You have already reached max rank [2].");
    }

    @Test
    void effectsMustBeKnownAndUnlocked() throws Exception {
        String shown = play("join alice", "alice /effects", "/rank set alice 1", "alice /effects night-vision on",
                "alice /effects fly on", "alice /effects fly off");
        // Before any rank, no effect is unlocked; night-vision exists but is still locked at rank
        // 1, while fly is unknown for both on and off.
        assertShows(shown, "You have not unlocket any effects.", "You have not yet unlocket that effect.");
        assertEquals(2, count(shown, "Could not find effect fly"));
    }

    @Test
    void wrongArgumentsGiveTheUsage() throws Exception {
        assertShows(play("/items foo", "/effects speed", "/rank foo"), "to console: /items [get <player> <item> <amount>]",
                "to console: /effects [<effect> on | <effect> off]", "Please check your input.");
    }

    @Test
    void spawnTakesConfiguredCreaturesFromPlayersOnly() throws Exception {
        // creeper has no mob entry, the second command lacks a level, and the console cannot spawn
        // because it is not a player.
        assertShows(play("join admin op", "admin /spawn creeper 1", "admin /spawn zombie", "/spawn zombie 1"),
                "Entity not configured: creeper", "Missing parameters. Command syntax: /spawn",
                "Command sender \"CONSOLE\" is not a player or offline.");
    }

    @Test
    void aDropChanceOfZeroDropsNothing() throws Exception {
        assertFalse(play("join admin op", "admin /spawn skeleton 0", "kill admin 1").contains("dropped"));
    }

    @Test
    void anItemThatIsNotConsumableGivesNoQi() throws Exception {
        String shown = play("join alice", "/items get alice greater-essence 1", "use alice", "look alice");
        assertFalse(shown.contains("QI gained"));
        assertShows(shown, "\n  1 x DIAMOND");
    }
}
