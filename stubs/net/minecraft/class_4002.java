// Stand-in for Minecraft's SpriteProvider (class_4002): the sprites a particle type's JSON names, in order.
package net.minecraft;

import java.util.List;
import java.util.Random;

public class class_4002 {
    private final List<class_2960> sprites;

    public class_4002(List<class_2960> sprites) {
        this.sprites = sprites;
    }

    class_2960 getSprite(int age, int maxAge) {
        return sprites.get(age * (sprites.size() - 1) / maxAge);
    }

    class_2960 getSprite(Random random) {
        return sprites.get(random.nextInt(sprites.size()));
    }
}
