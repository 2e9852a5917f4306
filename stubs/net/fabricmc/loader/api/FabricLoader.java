// Stand-in for Fabric Loader, for the mod on the class path.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Path root;
    private final JsonObject metadata;
    private final List<Method> headInjectors = new ArrayList<>();

    private FabricLoader() {
        try {
            root = Path.of(FabricLoader.class.getResource("/fabric.mod.json").toURI()).getParent();
            metadata = read("fabric.mod.json");
            // As Mixin finds them: configs, their classes, their @Inject methods at HEAD
            for (JsonElement configName : metadata.getAsJsonArray("mixins")) {
                JsonObject config = read(configName.getAsString());
                for (JsonElement mixin : config.getAsJsonArray("client")) {
                    for (Method handler : Class.forName(config.get("package").getAsString() + "." + mixin.getAsString()).getDeclaredMethods()) {
                        Inject inject = handler.getAnnotation(Inject.class);
                        // Injectors at any point other than HEAD are skipped, where Mixin would
                        // apply them.
                        if (inject != null && inject.at()[0].value().equals("HEAD")) headInjectors.add(handler);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        // A relative config folder under the working directory, made on demand; Fabric Loader
        // gives the game directory's config folder.
        Path dir = Path.of("config");
        dir.toFile().mkdirs();
        return dir;
    }

    public Optional<ModContainer> getModContainer(String id) {
        ModContainer mod = file -> Optional.of(root.resolve(file)).filter(Files::exists);
        return metadata.get("id").getAsString().equals(id) ? Optional.of(mod) : Optional.empty();
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        // Each call builds new instances, while Fabric Loader creates each entrypoint once and
        // returns the same object.
        return metadata.getAsJsonObject("entrypoints").getAsJsonArray(key).asList().stream()
                .map(name -> type.cast(create(name.getAsString()))).toList();
    }

    // No class transformer here: a target's stand-in calls this first thing
    public void applyHeadInjectors(String method, Object... args) {
        for (Method handler : headInjectors) {
            if (!List.of(handler.getAnnotation(Inject.class).method()).contains(method)) continue;
            Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
            handlerArgs[args.length] = new CallbackInfoReturnable<>(method, false); // a CallbackInfo too
            try {
                handler.setAccessible(true);
                handler.invoke(create(handler.getDeclaringClass().getName()), handlerArgs);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject read(String file) throws IOException {
        return JsonParser.parseString(Files.readString(root.resolve(file))).getAsJsonObject();
    }
}
