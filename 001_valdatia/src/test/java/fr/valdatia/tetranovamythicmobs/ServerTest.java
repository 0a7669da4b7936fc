package fr.valdatia.tetranovamythicmobs;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import fr.valdatia.tetralibs.DataWrapper;
import fr.valdatia.tetralibs.Serverdata;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server with the mod in a temporary game folder and types commands as its operator player. */
abstract class ServerTest {
    /**
     * The order matters: the tests take the first four entries as the command tiers, and archer
     * comes last.
     */
    static final String[] TIERS = {"elite", "master", "lich", "overlord", "archer"};
    static final String LOG = "logs/tetra_libs/mythic_mobs/lasted.log";

    /**
     * Each test gets a fresh folder, which a stop and start within the same test share.
     */
    @TempDir
    Path dir;
    DedicatedServer server;

    void start() {
        start(Dist.DEDICATED_SERVER);
    }

    void start(Dist dist) {
        server = DedicatedServer.start(dir, dist);
    }

    @AfterEach
    void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    List<String> type(String line) {
        return server.type(line);
    }

    /** The data line of the entity that joined last. */
    String last() {
        List<String> lines = type("data get entity @e");
        // The newest entity is listed last; an empty list would throw here.
        return lines.get(lines.size() - 1);
    }

    static void set(String key, Object value) {
        // Keys get the "mythic_mobs." prefix, so "count" means mythic_mobs.count.
        Serverdata.data("mythic_mobs." + key, "set", value);
    }

    static int get(String key) {
        // getInt lets a stored 1000.0 compare as the int 1000.
        return ((DataWrapper) Serverdata.data("mythic_mobs." + key)).getInt();
    }

    /** That tier's chance at 100 and the others' at 0 (all at 0 for null). */
    static void certain(String tier) {
        for (String t : TIERS) {
            set(t + "_spawn_chance", t.equals(tier) ? 100 : 0);
        }
    }

    static String cap(String tier) {
        // "elite" becomes "Elite"; an empty string would throw.
        return Character.toUpperCase(tier.charAt(0)) + tier.substring(1);
    }

    static String flags(String tier) {
        // flags("archer") gives " flags {mmc_tetra_nova_mythic_mobs_archer=true}".
        return " flags {mmc_tetra_nova_mythic_mobs_" + tier + "=true}";
    }

    void write(String file, String json) throws IOException {
        // Parent folders such as config/ are created first.
        Files.createDirectories(dir.resolve(file).getParent());
        Files.writeString(dir.resolve(file), json);
    }

    String read(String file) throws IOException {
        return Files.readString(dir.resolve(file));
    }

    Map<?, ?> json(String file) throws IOException {
        return new Gson().fromJson(read(file), Map.class);
    }

    /** Health, max health and damage of a data line. */
    static double[] stats(String line) {
        // This matches, for example, " health 20.0/20.0 damage 2.0 ", taking the first match in
        // the line.
        Matcher m = Pattern.compile(" health ([\\d.]+)/([\\d.]+) damage ([\\d.]+) ").matcher(line);
        assertTrue(m.find(), line);
        return new double[] {Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)), Double.parseDouble(m.group(3))};
    }

    static List<String> effects(String line) {
        // "effects []" gives a list holding one empty string, and a line with no effects part at
        // all is split whole.
        return Arrays.asList(line.replaceAll(".* effects \\[(.*?)\\].*", "$1").split(", "));
    }

    static void assertIn(double min, double max, double value, String what) {
        // Both bounds are inclusive.
        assertTrue(value >= min && value <= max, what + ": " + value + " not in " + min + ".." + max);
    }
}
