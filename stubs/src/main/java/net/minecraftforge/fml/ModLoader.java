// Stand-in for Forge 47: loads every mod on the class path that has META-INF/mods.toml, as Forge does.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.locale.Language;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("\\[\\[mods]]\\s*modId\\s*=\\s*\"([^\"]+)\"");

    /**
     * Constructs each mod's @Mod class with its own mod bus, registers its @Mod.EventBusSubscriber classes of that side,
     * then fires the registry event and common setup (and, on a client, the layer definitions, which it returns).
     */
    public static Map<ModelLayerLocation, Supplier<LayerDefinition>> load(Dist dist) {
        ((EventBus) MinecraftForge.EVENT_BUS).clear();
        ModList.get().modIds.clear();
        ModList.get().modIds.addAll(List.of("minecraft", "forge"));
        Language.load("minecraft");
        List<IEventBus> modBuses = new ArrayList<>();
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                IEventBus modBus = new EventBus();
                modBuses.add(modBus);
                List<String> modIds = new ArrayList<>();
                try (InputStream in = url.openStream()) {
                    Matcher matcher = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    while (matcher.find()) {
                        modIds.add(matcher.group(1));
                    }
                }
                ModList.get().modIds.addAll(modIds);
                modIds.forEach(Language::load);
                List<Class<?>> classes = new ArrayList<>();
                for (String name : classNames(url)) {
                    classes.add(Class.forName(name, false, loader));
                }
                FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
                for (Class<?> type : classes) {
                    Mod mod = type.getAnnotation(Mod.class);
                    if (mod != null && modIds.contains(mod.value())) {
                        type.getConstructor().newInstance();
                    }
                }
                for (Class<?> type : classes) {
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                        (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                    }
                }
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        } catch (ReflectiveOperationException | URISyntaxException exception) {
            throw new IllegalStateException("A mod failed to load", exception);
        }
        modBuses.forEach(bus -> bus.post(new RegisterEvent()));
        modBuses.forEach(bus -> bus.post(new FMLCommonSetupEvent()));
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
        if (dist == Dist.CLIENT) {
            modBuses.forEach(bus -> bus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers)));
        }
        return layers;
    }

    /** The classes beside a mods.toml: in its folder tree or its jar. */
    private static List<String> classNames(URL modsToml) throws IOException, URISyntaxException {
        List<String> paths = new ArrayList<>();
        if (modsToml.getProtocol().equals("jar")) {
            ((JarURLConnection) modsToml.openConnection()).getJarFile().stream().forEach(entry -> paths.add(entry.getName()));
        } else {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.forEach(file -> paths.add(root.relativize(file).toString()));
            }
        }
        return paths.stream().filter(path -> path.endsWith(".class") && !path.endsWith("module-info.class"))
                .map(path -> path.substring(0, path.length() - ".class".length()).replace('/', '.')).toList();
    }
}
