// Stand-in for Minecraft's World (class_1937): its entities, flat ground (blocks fill y < 0), sounds and raycasts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    // where the world's events are printed, one line each
    public final Consumer<String> out;
    final List<class_1297> entities = new ArrayList<>();

    public class_1937(boolean isClient, Consumer<String> out) {
        this.field_9236 = isClient;
        this.out = out;
    }

    public void spawnEntity(class_1297 entity) {
        entity.field_6002 = this;
        entities.add(entity);
    }

    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) entity.tick();
    }

    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities) {
            if (entity.method_5628() == id) return entity;
        }
        return null;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && predicate.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> found = method_8390(class_1297.class, box, predicate);
        found.remove(except);
        return found;
    }

    public List<class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player) players.add(player);
        }
        return players;
    }

    /**
     * Only prints the sound id; the position, volume and pitch are ignored.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        out.accept("sound " + sound.id);
    }

    public void method_8406(class_2400 type, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }

    // the ray stops where it crosses y = 0, the top of the ground
    public class_3965 method_17742(class_3959 context) {
        class_243 start = context.start;
        class_243 end = context.end;
        if (start.field_1351 >= 0 && end.field_1351 < 0) {
            double t = start.field_1351 / (start.field_1351 - end.field_1351);
            return new class_3965(start.method_1019(end.method_1031(-start.field_1352, -start.field_1351, -start.field_1350).method_1021(t)), false);
        }
        return new class_3965(end, true);
    }
}
