package fr.valdatia.tetranovamythicmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.valdatia.tetralibs.TetraPage;
import fr.valdatia.tetranovamythicmobs.init.TetraNovaMythicMobsModMobEffects;
import fr.valdatia.tetranovamythicmobs.procedures.OnFireProcedure;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** One test for each job of the mod, reached through the server as a player reaches it. */
class JobsTest extends ServerTest {

    @Test
    void modLoadsItsEffect() {
        start();
        Object effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("tetra_nova_mythic_mobs:post_mortem_explosion"));
        assertNotNull(effect);
        // The registry must hold the very instance of the mod's field, not just an effect with the
        // same id.
        assertSame(effect, TetraNovaMythicMobsModMobEffects.POST_MORTEM_EXPLOSION.get());
    }

    @Test
    void togglesAreOnByDefault() throws IOException {
        start();
        // The first start writes every tier's toggle to this file, each set to true.
        Map<?, ?> toggles = json("config/tetra_libs.json");
        for (String tier : TIERS) {
            assertEquals(true, toggles.get("tetra_nova_mythic_mobs_" + tier), tier);
        }
    }

    @Test
    void serverDefaults() throws IOException {
        start();
        // Chances are percentages, so 0.3 means 0.3%. Gson reads every JSON number as a Double,
        // hence 1000.0 and 0.0.
        assertEquals(Map.of("mythic_mobs.elite_spawn_chance", 0.3, "mythic_mobs.master_spawn_chance", 0.05, "mythic_mobs.lich_spawn_chance", 0.005,
                "mythic_mobs.overlord_spawn_chance", 0.002, "mythic_mobs.archer_spawn_chance", 0.5, "mythic_mobs.max", 1000.0,
                "mythic_mobs.count", 0.0, "mythic_mobs.transform_only_with_tags", false), json("tetra_libs/serverdata.json"));
    }

    @Test
    void summonedMobBecomesTheTier() throws IOException {
        start();
        // tier, colour, health bonus min..max, damage bonus min..max (skeleton: 20 health, 2 damage)
        Object[][] tiers = {{"elite", "dark_red", 1, 100, 0, 0}, {"master", "blue", 100, 200, 0, 0}, {"lich", "light_purple", 500, 1000, 30, 100},
            {"overlord", "yellow", 3000, 10000, 100, 300}, {"archer", "green", 10, 40, 0, 0}};
        // No mob dies in this loop, so the count keeps growing and reaches i + 1 after each tier.
        for (int i = 0; i < tiers.length; i++) {
            String tier = (String) tiers[i][0];
            certain(tier);
            type("summon minecraft:skeleton");
            String line = last();
            assertTrue(line.startsWith("minecraft:skeleton \"" + cap(tier) + " Skeleton\" "), line);
            assertTrue(line.contains(" team tetra_nova_mythic_mobs_" + tier + " " + tiers[i][1] + " "), line);
            assertTrue(line.endsWith(flags(tier)), line);
            double[] stats = stats(line);
            // Health equals max health, so the mob is at full health once the bonus is added.
            assertEquals(stats[1], stats[0], line);
            // An elite skeleton, for example, must end with a max health between 21 and 120.
            assertIn(20 + (int) tiers[i][2], 20 + (int) tiers[i][3], stats[1], tier + " health");
            assertIn(2 + (int) tiers[i][4], 2 + (int) tiers[i][5], stats[2], tier + " damage");
            if (tier.equals("archer")) {
                assertEquals(List.of("minecraft:speed"), effects(line));
                assertTrue(line.contains(" hand 1 minecraft:bow \"Bow of Skeleton\" ["), line);
            } else {
                assertTrue(effects(line).contains("minecraft:glowing"), line);
            }
            if (tier.equals("lich") || tier.equals("overlord")) {
                assertTrue(effects(line).size() > 1, line); // glowing and 10 to 50 random effects
            }
            assertEquals(i + 1, get("count"));
            assertTrue(read(LOG).contains("] [MythicMobs] " + cap(tier) + " Skeleton has been transformed into tetra_nova_mythic_mobs_" + tier), tier);
            List<Entity> entities = server.overworld().getEntities();
            // The repost must change neither the data line nor the count, since the flag stops a
            // second transform.
            MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entities.get(entities.size() - 1), server.overworld())); // its chunk loads again
            assertEquals(line, last(), tier + " reloaded");
            assertEquals(i + 1, get("count"));
        }
        // Nothing here checks the count, which carries on from the five tiers above.
        for (String tier : new String[] {"lich", "overlord"}) {
            certain(tier);
            type("summon minecraft:ghast"); // aggressive, without attack damage
            assertTrue(last().startsWith("minecraft:ghast \"" + cap(tier) + " Ghast\" ") && last().endsWith(flags(tier)), last());
        }
    }

    @Test
    void count() {
        start();
        set("count", 3);
        set("max", 50);
        // Both roots reach the same command and give the same output.
        assertEquals(List.of("Mythic mobs: 3/50"), type("tnmm count"));
        assertEquals(List.of("Mythic mobs: 3/50"), type("tetranovamythicmobs count"));
    }

    @Test
    void spawnCommand() {
        start();
        // With every chance at 0, the tier comes from the command alone and never from a roll.
        certain(null);
        set("max", 50);
        server.player().setPos(5, 70, -3);
        String[] success = {"An Elite", "A Master", "A Lich", "An Overlord"};
        for (String root : new String[] {"tnmm", "tetranovamythicmobs"}) {
            // Only the first four tiers are spawned by the command, which is why there are four
            // success messages.
            for (int i = 0; i < 4; i++) {
                String tier = TIERS[i];
                assertEquals(List.of(success[i] + " has been summoned (mythic mobs max: 50)"), type(root + " spawn " + tier + " minecraft:zombie"));
                String line = last();
                // "~ ~ ~" resolves to the position the command runs from, which here is the
                // player's position.
                assertTrue(line.startsWith("minecraft:zombie \"" + cap(tier) + " Zombie\" at 5.0 70.0 -3.0 "), line);
                assertTrue(line.endsWith(flags(tier)), line);
            }
        }
    }

    @Test
    void entitySuggestions() {
        start();
        Set<String> mobs = Set.of("minecraft:zombie", "minecraft:skeleton", "minecraft:spider", "minecraft:creeper", "minecraft:pillager",
                "minecraft:cow", "minecraft:pig", "minecraft:bat", "minecraft:ghast");
        for (String root : new String[] {"tnmm", "tetranovamythicmobs"}) {
            for (int i = 0; i < 4; i++) {
                // A trailing tab asks for completions; "minecraft:c" below narrows them to the two
                // ids with that prefix.
                assertEquals(mobs, Set.copyOf(type(root + " spawn " + TIERS[i] + " \t")), root + " " + TIERS[i]);
            }
            assertEquals(Set.of("minecraft:creeper", "minecraft:cow"), Set.copyOf(type(root + " spawn lich minecraft:c\t")));
        }
    }

    @Test
    void specialDeath() throws IOException {
        start();
        // tier, experience min..max, loot table rolls, random items min..max
        int[][] drops = {{10, 20, 1, 1, 1}, {50, 100, 2, 2, 3}, {200, 500, 3, 4, 10}, {1000, 5000, 5, 20, 50}};
        for (int i = 0; i < 4; i++) {
            String tier = TIERS[i];
            certain(tier);
            type("summon minecraft:skeleton 4 66 -7");
            assertEquals(1, get("count"));
            type("kill @e[type=minecraft:skeleton]");
            // A death of these tiers takes the count back down, unlike an archer's death.
            assertEquals(0, get("count"));
            assertTrue(read(LOG).contains("] [MythicMobs/" + cap(tier) + "] " + cap(tier) + " Skeleton is dead at X: 4.0Y: 66.0Z: -7.0"), tier);
            List<String> lines = type("data get entity @e");
            List<String> orbs = lines.stream().filter(l -> l.startsWith("minecraft:experience_orb ")).toList();
            assertEquals(1, orbs.size(), tier);
            assertIn(drops[i][0], drops[i][1], Double.parseDouble(orbs.get(0).replaceAll(".* value (\\d+) .*", "$1")), tier + " experience");
            int orb = lines.indexOf(orbs.get(0));
            // The orb's index equals the number of loot-table items listed before it.
            assertEquals(drops[i][2], orb, tier + " loot before the orb");
            assertIn(drops[i][3], drops[i][4], lines.size() - orb - 1, tier + " random items after the orb");
            for (String line : lines) {
                assertTrue(line.equals(orbs.get(0)) || line.startsWith("minecraft:item \"Item\" at 4.0 66.0 -7.0 stack 1 "), line);
            }
            // This clears the drops, so the next tier counts only its own.
            type("kill @e");
        }
    }

    @Test
    void postMortemExplosion() {
        start();
        certain(null);
        type("summon minecraft:zombie 3 65 -2");
        type("effect give @e tetra_nova_mythic_mobs:post_mortem_explosion 30 2");
        List<String> out = type("effect clear @e");
        // Clearing the effect must cause exactly one explosion, at the mob's position.
        assertEquals(1, out.stream().filter(l -> l.startsWith("Explosion at ")).count(), out.toString());
        assertTrue(out.get(0).startsWith("Explosion at 3.0 65.0 -2.0 with power "), out.toString());
    }

    @Test
    void helpPage() {
        // The page count is read before start, because start appends the mod's page at the end.
        int pages = TetraPage.PAGES.size();
        start();
        assertEquals(pages + 1, TetraPage.PAGES.size());
        List<Component> page = TetraPage.PAGES.get(pages);
        assertEquals(3, page.size());
        assertEquals("Tetra Nova Mythic Mobs", page.get(0).getString());
        assertEquals("Monsters may rise as Elite, Master, Lich, Overlord or Archer", hover(page.get(0)));
        assertEquals("/tetranovamythicmobs", page.get(1).getString());
        assertEquals("Click to write the command: count, or spawn <tier> <entity>", hover(page.get(1)));
        assertEquals(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/tetranovamythicmobs"), page.get(1).getStyle().clickEvent());
        assertTrue(page.get(2).getString().startsWith("« page "), page.get(2).getString());
    }

    private static String hover(Component line) {
        return ((Component) line.getStyle().hoverEvent().getValue()).getString();
    }

    @Test
    void modelLayerOnClient() {
        // The model layer is checked only on the client side.
        start(Dist.CLIENT);
        Supplier<LayerDefinition> layer = server.layers().get(new ModelLayerLocation(new ResourceLocation("tetra_nova_mythic_mobs", "modelpillager_leader"), "main"));
        assertNotNull(layer);
        assertEquals(64, layer.get().textureWidth());
        assertEquals(64, layer.get().textureHeight());
    }

    @Test
    void onFire() {
        start();
        Entity player = server.player();
        assertFalse(OnFireProcedure.execute(player));
        player.setSecondsOnFire(5);
        assertTrue(OnFireProcedure.execute(player));
        // A null entity gives false instead of throwing.
        assertFalse(OnFireProcedure.execute(null));
    }
}
