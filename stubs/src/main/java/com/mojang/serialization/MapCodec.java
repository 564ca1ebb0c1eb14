// Stands in for the game's MapCodec.
package com.mojang.serialization;

public class MapCodec<A> {}
