// Stand-in of the server API (Bukkit), written from the plug-in's calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {
    private final List<ItemStack> stacks = new ArrayList<>();

    public void addItem(ItemStack... items) {
        stacks.addAll(Arrays.asList(items));
    }

    /** The stack in that slot, or null; a stack used up leaves its slot. */
    public ItemStack getItem(int slot) {
        stacks.removeIf(stack -> stack.getAmount() <= 0);
        return slot < stacks.size() ? stacks.get(slot) : null;
    }

    @Override
    public String toString() {
        stacks.removeIf(stack -> stack.getAmount() <= 0);
        StringBuilder lines = new StringBuilder();
        stacks.forEach(stack -> lines.append("\n  ").append(stack));
        return lines.toString();
    }
}
