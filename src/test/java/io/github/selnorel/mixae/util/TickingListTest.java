package io.github.selnorel.mixae.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TickingListTest {
    // records on which tick each of its effects came
    static class Recorder implements IEffect {
        final List<String> log;
        final String name;
        boolean usedOnce;
        int tick;

        Recorder(List<String> log, String name) {
            this.log = log;
            this.name = name;
        }

        @Override
        public void effect() {
            log.add(name + (usedOnce ? " second" : " first") + " at " + tick);
        }

        @Override
        public void toggleUsedOnce() {
            usedOnce = !usedOnce;
        }
    }

    @Test
    void firstEffectWaitsACooldownSecondComesACooldownLaterAndEmptyOnlyWhenBothListsAre() {
        List<String> log = new ArrayList<>();
        Recorder a = new Recorder(log, "a");
        Recorder b = new Recorder(log, "b");
        TickingList<Recorder> list = new TickingList<>(2, List.of(a, b));
        List<String> emptyAt = new ArrayList<>();
        for (int tick = 1; tick <= 8; tick++) {
            a.tick = b.tick = tick;
            list.tick();
            if (list.isEmpty()) emptyAt.add("empty at " + tick);
        }
        assertEquals(List.of("a first at 3", "a second at 5", "b first at 6", "b second at 8"), log);
        // from tick 6 the first list is empty, but b still waits in the second
        assertEquals(List.of("empty at 8"), emptyAt);
    }
}
