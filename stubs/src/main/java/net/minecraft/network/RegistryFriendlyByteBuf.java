// Stands in for the game's RegistryFriendlyByteBuf.
package net.minecraft.network;

import java.util.*;
import net.minecraft.core.BlockPos;

/**
 * Queues positions rather than writing bytes.
 */
public class RegistryFriendlyByteBuf {
    private final Deque<BlockPos> written = new ArrayDeque<>();

    public void writeBlockPos(BlockPos pos) { written.add(pos); }
    public BlockPos readBlockPos() { return written.remove(); }
}
