// Stand-in for Minecraft itself: calls the mod's entrypoints, loads its particle sprites, opens the title screen, then
// plays a single-player game of a server world and a client world on flat ground, one typed command a line.
package host;

import java.io.BufferedReader;
import java.io.PrintStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4002;
import net.minecraft.class_442;
import net.minecraft.class_638;

import org.quiltmc.loader.api.ModContainer;
import org.quiltmc.qsl.base.api.entrypoint.ModInitializer;
import org.quiltmc.qsl.base.api.entrypoint.client.ClientModInitializer;
import org.quiltmc.qsl.networking.api.client.ClientPlayNetworking;

public class Game {
    private final PrintStream out;
    private final JsonObject lang;
    private final class_3218 server;
    private final class_638 client;
    private final class_3222 player;
    private final class_1657 clientPlayer;
    // a player's action runs on the client first, then on the server
    private final List<class_1657> players;
    private final List<class_1309> mobs = new ArrayList<>();

    private Game(String modId, PrintStream out) throws Exception {
        this.out = out;
        this.lang = Launcher.readJson(Game.class.getClassLoader(), "assets/" + modId + "/lang/en_us.json");
        server = new class_3218(out::println);
        client = new class_638(out::println);
        server.client = client;
        player = new class_3222(server);
        clientPlayer = new class_1657(client);
        // The server player hands its packets straight to this client; Minecraft sends them over a
        // network connection.
        player.client = new class_310(client);
        players = List.of(clientPlayer, player);
        player.field_7512.setClientPlayer(clientPlayer);
        server.spawnEntity(player);
        client.spawnEntity(clientPlayer);
    }

    public static void run(JsonObject mod, Reader script, PrintStream out) throws Exception {
        JsonObject loader = mod.getAsJsonObject("quilt_loader");
        String modId = loader.get("id").getAsString();
        ModContainer container = () -> () -> modId;
        JsonObject entrypoints = loader.getAsJsonObject("entrypoints");
        for (String name : entrypoints(entrypoints, "init")) ((ModInitializer) instantiate(name)).onInitialize(container);
        out.println("loaded " + modId + " " + loader.get("version").getAsString() + ": " + count(class_2378.field_11142, modId) + " items, "
                + count(class_2378.field_11141, modId) + " particle types, " + count(class_2378.field_11156, modId) + " sounds");
        for (String name : entrypoints(entrypoints, "client_init")) ((ClientModInitializer) instantiate(name)).onInitializeClient(container);
        Game game = new Game(modId, out);
        // each particle type's factory gets the sprites its particle JSON names
        for (Map.Entry<class_2400, ParticleFactoryRegistry.PendingParticleFactory<class_2400>> entry : ParticleFactoryRegistry.getInstance().pending.entrySet()) {
            class_2960 id = class_2378.field_11141.getId(entry.getKey());
            JsonObject json = Launcher.readJson(Game.class.getClassLoader(), "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json");
            List<class_2960> sprites = new ArrayList<>();
            for (JsonElement texture : json.getAsJsonArray("textures")) sprites.add(id(texture.getAsString()));
            game.client.factories.put(entry.getKey(), entry.getValue().create(new class_4002(sprites)));
        }
        out.println("client: " + game.client.factories.size() + " particle factories, " + ClientPlayNetworking.RECEIVERS.size() + " packet receivers");
        new class_442().method_25426();
        BufferedReader lines = new BufferedReader(script);
        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
            if (!line.isBlank()) game.command(line.trim().split("\\s+"));
        }
    }

    private void command(String[] words) {
        try {
            switch (words[0]) {
                case "give" -> give(words);
                case "mob" -> {
                    class_1309 mob = new class_1309(server, "mob" + (mobs.size() + 1));
                    mob.setPos(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                    server.spawnEntity(mob);
                    mobs.add(mob);
                    out.println("mob " + mobs.size());
                }
                case "look" -> {
                    for (class_1657 p : players) p.setRotation(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                }
                case "attack" -> {
                    class_1309 mob = mob(words[1]);
                    boolean crit = words.length > 2 && words[2].equals("crit");
                    player.setFalling(crit);
                    player.method_7324(mob);
                    player.setFalling(false);
                    for (class_1657 p : players) p.method_6104(class_1268.field_5808);
                }
                case "swing" -> {
                    // a swing at the air resets the client's charge; the server player resets its own on any swing
                    clientPlayer.resetLastAttackedTicks();
                    for (class_1657 p : players) p.method_6104(class_1268.field_5808);
                }
                case "use" -> use(Integer.parseInt(words[1]));
                case "useon" -> {
                    class_1799 stack = held();
                    // Only the server player uses the item on the mob; Minecraft runs the
                    // interaction on the client player too.
                    stack.method_7909().method_7847(stack, player, mob(words[1]), class_1268.field_5808);
                }
                case "tick" -> tick(Integer.parseInt(words[1]));
                case "creative" -> creative();
                default -> out.println("error: unknown command " + words[0]);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            out.println("error: " + String.join(" ", words) + ": " + e.getMessage());
        }
        StringJoiner made = new StringJoiner(", ", "client particles: ", "").setEmptyValue("client particles: none");
        client.made.forEach((type, count) -> made.add(type + " " + count));
        out.println(made);
        client.made.clear();
    }

    private void give(String[] words) {
        class_1792 item = class_2378.field_11142.entries().get(id(words[1]));
        if (item == null) throw new IllegalArgumentException("no item " + words[1]);
        for (class_1657 p : players) {
            class_1799 stack = new class_1799(item);
            stack.setDamage(words.length > 2 ? Integer.parseInt(words[2]) : 0);
            p.setMainHandStack(stack);
        }
    }

    // holds use for that many ticks, then lets go; an item that is cooling down does nothing
    private void use(int ticks) {
        if (player.method_7357().method_7905(held().method_7909(), 0.0F) > 0.0F) return;
        for (class_1657 p : players) held(p).method_7909().method_7836(p.field_6002, p, class_1268.field_5808);
        tick(ticks);
        for (class_1657 p : players) p.stopUsingItem();
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Server and client take turns on one thread; Minecraft runs the integrated server on
            // a thread of its own.
            server.tick();
            client.tick();
        }
    }

    private void creative() {
        for (class_1761 group : class_1761.GROUPS) {
            StringJoiner items = new StringJoiner(", ");
            class_2378.field_11142.entries().forEach((id, item) -> {
                if (item.getGroup() == group) items.add(name("item", id));
            });
            class_2960 icon = class_2378.field_11142.getId(group.getIcon().method_7909());
            out.println("tab " + name("itemGroup", group.getId()) + " icon " + icon + ": " + items);
        }
    }

    private String name(String kind, class_2960 id) {
        String key = kind + "." + id.getNamespace() + "." + id.getPath();
        return lang.has(key) ? lang.get(key).getAsString() : key;
    }

    private class_1799 held() {
        return held(player);
    }

    private class_1799 held(class_1657 p) {
        if (p.method_6047().method_7909() == null) throw new IllegalArgumentException("nothing in hand");
        return p.method_6047();
    }

    private class_1309 mob(String number) {
        return mobs.get(Integer.parseInt(number) - 1);
    }

    private static class_2960 id(String id) {
        String[] parts = id.split(":", 2);
        return parts.length == 2 ? new class_2960(parts[0], parts[1]) : new class_2960("minecraft", id);
    }

    private static long count(class_2378<?> registry, String namespace) {
        return registry.entries().keySet().stream().filter(id -> id.getNamespace().equals(namespace)).count();
    }

    private static List<String> entrypoints(JsonObject entrypoints, String key) {
        List<String> names = new ArrayList<>();
        JsonElement value = entrypoints.get(key);
        if (value == null) return names;
        if (value.isJsonArray()) {
            for (JsonElement name : (JsonArray) value) names.add(name.getAsString());
        } else {
            names.add(value.getAsString());
        }
        return names;
    }

    private static Object instantiate(String className) throws Exception {
        // Each entrypoint is built only through its no-argument constructor; Quilt can also point
        // an entrypoint at a static field or method.
        return Class.forName(className, true, Game.class.getClassLoader()).getDeclaredConstructor().newInstance();
    }
}
