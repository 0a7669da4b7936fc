package fr.valdatia.tetranovamythicmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.valdatia.tetralibs.DataWrapper;
import fr.valdatia.tetralibs.Serverdata;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The rules the jobs rest on. */
class RulesTest extends ServerTest {

    @Test
    void tierToggledOffNeverTransforms() throws IOException {
        for (String tier : TIERS) {
            // The file is written before start, because the toggles are read when the server
            // starts.
            write("config/tetra_libs.json", "{\"tetra_nova_mythic_mobs_" + tier + "\": false}");
            start();
            certain(tier);
            type("summon minecraft:skeleton");
            assertTrue(last().endsWith(" flags {}"), tier);
            assertEquals(0, get("count"));
            Map<?, ?> toggles = json("config/tetra_libs.json");
            for (String t : TIERS) {
                // The other tiers' keys are added back as true, and the one set false is kept.
                assertEquals(!t.equals(tier), toggles.get("tetra_nova_mythic_mobs_" + t), tier + " off, " + t);
            }
            // Stopping here lets the next tier start from its own file; the later @AfterEach stop
            // then does nothing.
            stop();
        }
    }

    @Test
    void nothingTransformsPastMax() {
        start();
        set("max", 3);
        for (String tier : TIERS) {
            certain(tier);
            set("count", 3);
            type("summon minecraft:skeleton");
            assertTrue(last().endsWith(flags(tier)), tier + " at max");
            assertEquals(4, get("count"));
            type("summon minecraft:skeleton");
            assertTrue(last().endsWith(" flags {}"), tier + " past max");
            assertEquals(4, get("count"));
        }
    }

    @Test
    void passiveUntaggedCowNeverTransforms() {
        start();
        for (String tier : TIERS) {
            set(tier + "_spawn_chance", 100);
        }
        type("summon minecraft:cow");
        assertTrue(last().matches("minecraft:cow \"Cow\" .* team none effects \\[\\] .* flags \\{\\}"), last());
        assertEquals(0, get("count"));
    }

    @Test
    void aggressiveOrTaggedAndOnlyTaggedWithTheSetting() {
        start();
        // tier, a mob of its tag, an aggressive mob missing from its tag
        String[][] mobs = {{"elite", "zombie", "pillager"}, {"master", "spider", "creeper"}, {"lich", "skeleton", "spider"},
            {"overlord", "pillager", "skeleton"}, {"archer", "skeleton", "zombie"}};
        for (String[] m : mobs) {
            certain(m[0]);
            set("transform_only_with_tags", false);
            type("summon minecraft:" + m[2]);
            assertTrue(last().endsWith(flags(m[0])), m[0] + " " + m[2] + " aggressive");
            set("transform_only_with_tags", true);
            type("summon minecraft:" + m[1]);
            assertTrue(last().endsWith(flags(m[0])), m[0] + " " + m[1] + " tagged");
            type("summon minecraft:" + m[2]);
            assertTrue(last().endsWith(" flags {}"), m[0] + " " + m[2] + " untagged");
        }
    }

    @Test
    void serverdataOutlastsRestartAndPresentValuesStay() throws IOException {
        // Max is written as the integer 7 and read back as 7.0. The missing key must be added as
        // false, and the values already present must not be reset to the defaults.
        write("tetra_libs/serverdata.json", "{\"mythic_mobs.elite_spawn_chance\": 0, \"mythic_mobs.master_spawn_chance\": 0, "
                + "\"mythic_mobs.lich_spawn_chance\": 100, \"mythic_mobs.overlord_spawn_chance\": 0, \"mythic_mobs.archer_spawn_chance\": 0, "
                + "\"mythic_mobs.max\": 7}");
        start();
        Map<?, ?> data = json("tetra_libs/serverdata.json");
        assertEquals(0.0, data.get("mythic_mobs.elite_spawn_chance"));
        assertEquals(100.0, data.get("mythic_mobs.lich_spawn_chance"));
        assertEquals(7.0, data.get("mythic_mobs.max"));
        assertEquals(false, data.get("mythic_mobs.transform_only_with_tags"));
        type("summon minecraft:skeleton");
        assertEquals(List.of("Mythic mobs: 1/7"), type("tnmm count"));
        // The count must be saved and loaded again across a stop and a start.
        stop();
        start();
        assertEquals(List.of("Mythic mobs: 1/7"), type("tnmm count"));
        type("summon minecraft:skeleton");
        assertTrue(last().endsWith(flags("lich")), last());
        assertEquals(List.of("Mythic mobs: 2/7"), type("tnmm count"));
    }

    @Test
    void chanceIsBackAfterSpawn() {
        start();
        for (int i = 0; i < 5; i++) {
            set(TIERS[i] + "_spawn_chance", 10.0 * i + 5);
        }
        for (int i = 0; i < 4; i++) {
            type("tnmm spawn " + TIERS[i] + " minecraft:cow"); // a cow never transforms, whatever the chances
            for (int j = 0; j < 5; j++) {
                assertEquals(10.0 * j + 5, ((DataWrapper) Serverdata.data("mythic_mobs." + TIERS[j] + "_spawn_chance")).getDouble(), 1e-9,
                        TIERS[j] + " after spawn " + TIERS[i]);
            }
        }
    }

    @Test
    void noTnmmWithoutPermission4() {
        start();
        // Levels 0 and 3 are both below 4, so neither root is even known to the player.
        for (int level : new int[] {0, 3}) {
            server.player().permissionLevel = level;
            for (String root : new String[] {"tnmm", "tetranovamythicmobs"}) {
                List<String> out = type(root + " count");
                assertTrue(out.size() == 1 && out.get(0).startsWith("Unknown or incomplete command"), level + " " + out);
                out = type(root + " spawn lich minecraft:zombie");
                assertTrue(out.size() == 1 && out.get(0).startsWith("Unknown or incomplete command"), level + " " + out);
            }
        }
        // A refused spawn must leave no entity behind and must not change the count.
        assertEquals(1, server.overworld().getEntities().size()); // the player alone
        assertEquals(0, get("count"));
    }

    @Test
    void archerDeathLeavesCountAlone() throws IOException {
        start();
        certain("archer");
        type("summon minecraft:skeleton");
        assertEquals(1, get("count"));
        type("kill @e[type=minecraft:skeleton]");
        // An archer's death leaves the count at 1, unlike the other tiers.
        assertEquals(1, get("count"));
        assertTrue(read(LOG).contains("] [MythicMobs/Archer] Archer Skeleton is dead at "));
        List<String> drops = type("data get entity @e"); // an orb of 20 to 50, then one random item at a chance of 25%
        assertIn(20, 50, Double.parseDouble(drops.get(0).replaceAll("minecraft:experience_orb .* value (\\d+) .*", "$1")), drops.toString());
        // The random item is optional, so one or two lines are valid.
        assertTrue(drops.size() == 1 || drops.size() == 2 && drops.get(1).startsWith("minecraft:item "), drops.toString());
    }
}
