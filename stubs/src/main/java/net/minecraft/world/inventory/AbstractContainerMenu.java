// Stands in for the game's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final int containerId;
    private final MenuType<?> menuType;
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private AbstractContainerMenu remote;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }
    public MenuType<?> getType() { return menuType; }
    protected void addDataSlots(ContainerData data) { dataSlots.add(data); }
    public boolean clickMenuButton(Player player, int id) { return false; }
    public abstract boolean stillValid(Player player);
    public abstract ItemStack quickMoveStack(Player player, int index);

    public void setSynchronizer(AbstractContainerMenu remote) { this.remote = remote; broadcastChanges(); }

    /**
     * Copies every data value straight into the paired client menu; the game sends only changed
     * values through its synchronizer.
     */
    public void broadcastChanges() {
        for (int slots = 0; slots < dataSlots.size(); slots++) {
            for (int index = 0; index < dataSlots.get(slots).getCount(); index++) {
                remote.dataSlots.get(slots).set(index, dataSlots.get(slots).get(index));
            }
        }
    }
}
