package io.github.selnorel.mixae.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A class that uses two list. The first list is where new effect created. It will wait first cooldown in the beginning, after that it will pop one element on firstList and put it on secondList and after that the middle of two list will call effect method of those one element
 *
 * @param <T> The type this class will be used
 */
public class TickingList<T extends IEffect> {

    /**
     * Both lists are FIFO, and each effect pops from the head of its list.
     */
    private ArrayList<T> firstList;   // The ones who will receive the first effect
    private ArrayList<T> secondList;  // The ones who will receive the second effect

    private final int cooldown;

    private int firstListEffectCountdown;
    private int secondListEffectCountdown;

    public TickingList() {
        this.cooldown = 10;
        this.firstListEffectCountdown = this.cooldown;
        this.secondListEffectCountdown = this.cooldown;
        this.firstList = new ArrayList<>();
        this.secondList = new ArrayList<>();
    }

    public TickingList(int effectCooldown) {
        this.cooldown = effectCooldown;
        this.firstListEffectCountdown = this.cooldown;
        this.secondListEffectCountdown = this.cooldown;
        this.firstList = new ArrayList<>();
        this.secondList = new ArrayList<>();
    }

    /**
     * The given list is copied, so later changes to it by the caller are not seen here.
     */
    public TickingList(List<T> firstList) {
        this.cooldown = 10;
        this.firstListEffectCountdown = this.cooldown;
        this.secondListEffectCountdown = this.cooldown;
        this.firstList = new ArrayList<>(firstList);
        this.secondList = new ArrayList<>();
    }
    public TickingList(int effectCooldown, List<T> firstList) {
        this.cooldown = effectCooldown;
        this.firstListEffectCountdown = this.cooldown;
        this.secondListEffectCountdown = this.cooldown;
        this.firstList = new ArrayList<>(firstList);
        this.secondList = new ArrayList<>();
    }

    /**
     * With cooldown 10, the first effect fires on tick 11 (ten decrements, then a tick at 0) and
     * then every 11 ticks after that. An element moved on tick 11 gets its second effect on tick
     * 21.
     */
    public void tick() {
        if (this.firstListEffectCountdown <= 0) {
            this.firstListEffectCountdown = this.cooldown;
            this.firstListEffect();
        } else this.firstListEffectCountdown--;
        if (this.secondListEffectCountdown <= 0) {
            this.secondListEffectCountdown = this.cooldown;
            this.secondListEffect();
        } else {
            // This countdown is frozen while secondList is empty, so it only counts once something
            // waits for a second effect.
            if (!this.secondList.isEmpty()) {
                this.secondListEffectCountdown--;
            }
        }
    }
    private void firstListEffect() {
        if (this.firstList.isEmpty()) return;
        // The element is added to secondList before effect() runs, and toggleUsedOnce comes after,
        // so the first call still sees the first-stage flag.
        T element = this.firstList.remove(0);       // remove and give the element to secondList for future second effect
        this.secondList.add(element);
        element.effect();                       // call the first effect
        element.toggleUsedOnce();             // Set that this one have used first effect
    }
    private void secondListEffect() {
        if (this.secondList.isEmpty()) return;
        T element = this.secondList.remove(0);           // remove the first element
        element.effect();                       // Call the second effect
    }
    /**
     * Returns true only when every element has had both effects.
     */
    public Boolean isEmpty() {
        return this.firstList.isEmpty() && this.secondList.isEmpty();
    }
}
