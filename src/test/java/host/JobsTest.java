package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

// each job of the mod played through the launcher, as a player would type it
class JobsTest {
    static List<String> play(String... commands) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Launcher.run(new StringReader(String.join("\n", commands)), new PrintStream(printed, true, StandardCharsets.UTF_8));
        return printed.toString(StandardCharsets.UTF_8).lines().toList();
    }

    static List<String> starting(List<String> lines, String prefix) {
        return lines.stream().filter(line -> line.startsWith(prefix)).toList();
    }

    static List<String> particles(List<String> lines) {
        return starting(lines, "particle ").stream().map(line -> line.split(" ")[1]).toList();
    }

    @Test
    void startLoadsTheModAppliesItsMixinsAndLogsFromTheTitleScreen() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        List<String> lines;
        try {
            lines = play();
        } finally {
            System.setErr(err);
        }
        assertEquals(List.of(
                "mixin io/github/selnorel/mixae/mixin/SweepMixin applied to net/minecraft/class_1657",
                "mixin io/github/selnorel/mixae/mixin/TitleScreenMixin applied to net/minecraft/class_442",
                "loaded mixae 1.0.0: 7 items, 11 particle types, 5 sounds",
                "client: 11 particle factories, 2 packet receivers"), lines);
        assertTrue(log.toString(StandardCharsets.UTF_8).contains("This line is printed by a Mixae mixin!"));
    }

    @Test
    void creativeTabListsTheSevenItems() throws Exception {
        assertEquals(List.of("tab Mixae icon mixae:vithylium_scythe: Vithylium Ingot, Vithylium Nugget, Golden Scythe, Vithylium Scythe, "
                + "Golden Dagger, Vithylium Dagger, Falling Blossom"), starting(play("creative"), "tab "));
    }

    @Test
    void scytheHitsSweepReverseAndSpinAndOnlyTheSpinReachesBehind() throws Exception {
        for (String material : List.of("golden", "vithylium")) {
            // mob1 is hit, mob2 stands behind the player, mob3 in front to the left
            List<String> lines = play("give mixae:" + material + "_scythe", "mob 0 0 2", "mob 0 0 -2", "mob 1.5 0 1",
                    "attack 1", "tick 25", "attack 1", "tick 25", "attack 1");
            assertEquals(List.of("mixae:" + material + "_sweep", "mixae:reverse_" + material + "_sweep", "mixae:" + material + "_spin"), particles(lines));
            assertEquals(List.of("sound mixae:item.scythe_slash_light", "sound mixae:item.scythe_slash_light", "sound mixae:item.scythe_slash_heavy"),
                    starting(lines, "sound mixae:"));
            // half the scythe's attack damage, golden 6, vithylium 7, worn or not
            List<String> health = material.equals("golden") ? List.of("3.0 player health 17.0", "3.0 player health 14.0", "3.0 player health 11.0")
                    : List.of("3.5 player health 16.5", "3.5 player health 13.0", "3.5 player health 9.5");
            assertEquals(health.stream().map(hurt -> "hurt mob3 " + hurt).toList(), starting(lines, "hurt mob3"));
            assertEquals(List.of("hurt mob2 " + health.get(0)), starting(lines, "hurt mob2"));
            assertEquals(3, starting(lines, "knockback mob3").size());
        }
    }

    @Test
    void vithyliumScytheSweepsWhenSwungAtTheAirOnly() throws Exception {
        List<String> lines = play("give mixae:vithylium_scythe", "mob 2 0 1", "tick 1", "swing", "tick 1");
        assertEquals(List.of("mixae:vithylium_sweep"), particles(lines));
        assertEquals(List.of("hurt mob1 3.5 player health 16.5"), starting(lines, "hurt "));
        // a swing that meets a mob, or the ground, does not sweep
        assertEquals(List.of(), particles(play("give mixae:vithylium_scythe 10", "mob 0 0 3", "tick 1", "swing", "tick 1")));
        assertEquals(List.of(), particles(play("give mixae:vithylium_scythe 10", "look 0 60", "tick 1", "swing", "tick 1")));
    }

    @Test
    void vithyliumScytheSpecialDashesAndCutsTwentyBlocksAhead() throws Exception {
        List<String> lines = play("give mixae:vithylium_scythe", "mob 0 0 15", "mob 6 0 0", "use 20");
        assertEquals(List.of("sound mixae:item.scythe_slash_heavy", "cooldown mixae:vithylium_scythe 140", "knockback mob1",
                "hurt mob1 7.0 true_damage health 13.0", "velocity player 0.00 0.20 1.00",
                "client particles: mixae:vithylium_special 1, minecraft:dragon_breath 17"), lines.subList(lines.size() - 6, lines.size()));
        // the special's own swing sweeps the air once at most
        assertEquals(List.of("mixae:vithylium_sweep"), particles(play("give mixae:vithylium_scythe", "mob 0 0 15", "use 20", "tick 10")));
        // in the combo window the spin opens, a short hold is enough
        lines = play("give mixae:vithylium_scythe", "mob 0 0 2", "attack 1", "tick 25", "attack 1", "tick 25", "attack 1", "use 1");
        assertEquals(List.of("cooldown mixae:vithylium_scythe 140"), starting(lines, "cooldown "));
        lines = play("give mixae:vithylium_scythe", "mob 0 0 2", "attack 1", "tick 25", "attack 1", "tick 25", "attack 1", "tick 21", "use 1");
        assertEquals(List.of(), starting(lines, "cooldown "));
    }

    @Test
    void daggerHitsAlternateAndTakeSixtyTicksOffTheCooldown() throws Exception {
        for (String material : List.of("golden", "vithylium")) {
            List<String> lines = play("give mixae:" + material + "_dagger", "mob 0 0 2", "attack 1", "tick 12", "attack 1", "tick 12", "attack 1");
            assertEquals(List.of("mixae:" + material + "_sweep", "mixae:reverse_" + material + "_sweep", "mixae:" + material + "_sweep"), particles(lines));
            assertEquals(3, starting(lines, "sound mixae:item.dagger_slash").size());
        }
        // each cut takes 60 ticks off what is left
        List<String> lines = play("give mixae:vithylium_dagger", "mob 0 0 2", "useon 1", "tick 20", "attack 1", "tick 12", "attack 1");
        assertEquals(List.of("cooldown mixae:vithylium_dagger 240", "cooldown mixae:vithylium_dagger 160", "cooldown mixae:vithylium_dagger 88"),
                starting(lines, "cooldown "));
    }

    @Test
    void vithyliumDaggerOnAMobSlashesFiveTimes() throws Exception {
        List<String> lines = play("give mixae:vithylium_dagger", "mob 0 0 2", "useon 1", "tick 20", "useon 1", "tick 20");
        assertEquals(List.of("cooldown mixae:vithylium_dagger 240"), starting(lines, "cooldown "));
        assertEquals(List.of("hurt mob1 2.5 true_damage health 17.5", "hurt mob1 2.5 true_damage health 15.0", "hurt mob1 2.5 true_damage health 12.5",
                "hurt mob1 2.5 true_damage health 10.0", "hurt mob1 2.5 true_damage health 7.5"), starting(lines, "hurt "));
        assertEquals(5, starting(lines, "sound mixae:item.dagger_slash").size());
        // a slash every other tick
        assertEquals(2, starting(play("give mixae:vithylium_dagger", "mob 0 0 2", "useon 1", "tick 4"), "hurt ").size());
    }

    @Test
    void vithyliumCritsSlashWithTheirOwnParticleAndAdvanceTheScythe() throws Exception {
        List<String> lines = play("give mixae:vithylium_scythe", "mob 0 0 2", "attack 1 crit", "tick 25", "attack 1");
        assertEquals(List.of("hurt mob1 12.0 player health 8.0", "sound mixae:item.scythe_slash_heavy", "particle mixae:vithylium_crit 0.00 0.60 1.00",
                "sound minecraft:entity.player.attack.crit"), lines.subList(7, 11));
        // the crit took the place of the first hit: the next one is the reverse sweep
        assertEquals(List.of("mixae:vithylium_crit", "mixae:reverse_vithylium_sweep"), particles(lines));
        lines = play("give mixae:vithylium_dagger", "mob 0 0 2", "attack 1 crit");
        assertEquals(List.of("sound mixae:item.dagger_slash", "sound minecraft:entity.player.attack.crit"), starting(lines, "sound "));
        assertEquals(List.of("mixae:vithylium_crit"), particles(lines));
    }

    @Test
    void fallingBlossomCallsTwentyMeteorsIntoTheAimedRing() throws Exception {
        // looking down at the ground 2.8 blocks ahead, with a mob standing there
        List<String> lines = play("give mixae:falling_blossom", "mob 0 0 2.8", "look 0 30", "use 10", "tick 240");
        assertEquals(List.of("client particles: minecraft:dragon_breath 360"), starting(lines, "client particles: minecraft:dragon_breath"));
        assertEquals(List.of("cooldown mixae:falling_blossom 100"), starting(lines, "cooldown "));
        assertEquals(20, starting(lines, "packet mixae:head_blossom_particle").size());
        assertEquals(20, starting(lines, "packet mixae:impact_blossom_particle").size());
        assertEquals(20, starting(lines, "sound mixae:item.astral_drip_").size());
        // a ring of radius 2 lands every meteor on the mob, until it dies
        assertEquals(10, starting(lines, "hurt mob1 2.0 true_damage").size());
        // a meteor every 11 ticks; a cast while another still falls calls 20 more beside it
        assertEquals(9, starting(play("give mixae:falling_blossom", "look 0 30", "use 10", "tick 100"), "packet mixae:head_blossom_particle").size());
        lines = play("give mixae:falling_blossom", "look 0 30", "use 10", "tick 100", "use 10", "tick 240");
        assertEquals(40, starting(lines, "packet mixae:impact_blossom_particle").size());
    }

    @Test
    void itemsDoNothingWhenReleasedEarlyCoolingDownOrNearlyBroken() throws Exception {
        assertEquals(List.of(), starting(play("give mixae:vithylium_scythe", "mob 0 0 2", "use 19"), "hurt "));
        assertEquals(List.of(), starting(play("give mixae:falling_blossom", "look 0 30", "use 9", "tick 30"), "packet "));
        List<String> lines = play("give mixae:vithylium_scythe", "mob 0 0 2", "use 20", "tick 10", "use 20");
        assertEquals(1, starting(lines, "hurt ").size());
        assertEquals(List.of(), starting(play("give mixae:vithylium_scythe 1560", "mob 0 0 2", "use 20"), "hurt "));
        assertEquals(List.of(), starting(play("give mixae:falling_blossom 2030", "look 0 30", "use 30", "tick 30"), "packet "));
        assertEquals(List.of("error: give mixae:nothing: no item mixae:nothing", "client particles: none", "error: unknown command dance",
                "client particles: none", "error: attack 7: Index 6 out of bounds for length 0", "client particles: none"),
                play("give mixae:nothing", "dance", "attack 7").subList(4, 10));
    }

    @Test
    void clientMakesEveryParticleTypeAndEachLivesOutItsLife() throws Exception {
        List<String> lines = play("give mixae:golden_scythe", "mob 0 0 2", "attack 1", "tick 25", "attack 1", "tick 25", "attack 1",
                "give mixae:vithylium_scythe", "tick 25", "attack 1 crit", "tick 25", "attack 1", "tick 25", "attack 1", "use 20",
                "give mixae:falling_blossom", "look 0 30", "use 10", "tick 240");
        String made = String.join(", ", starting(lines, "client particles: "));
        for (String type : List.of("golden_sweep", "reverse_golden_sweep", "golden_spin", "vithylium_crit", "reverse_vithylium_sweep", "vithylium_spin",
                "vithylium_special", "falling_blossom_head_particle 20", "falling_blossom_impact_particle 20")) {
            assertTrue(made.contains("mixae:" + type), type);
        }
        // each meteor head leaves a trail particle on each of its 11 ticks
        assertTrue(made.contains("mixae:falling_blossom_trail_particle 220"), made);
    }
}
