package com.garsabex.org.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GenerateUUIDTest {

    @Test
    void idsIncreaseAndWrapToZeroPastTheLimit() {
        long first = GenerateUUID.getUUID();
        assertEquals(first + 1, GenerateUUID.getUUID());
        GenerateUUID.id.set(9223372036854774806L);
        assertEquals(9223372036854774806L, GenerateUUID.getUUID());
        assertEquals(9223372036854774807L, GenerateUUID.getUUID());
        assertEquals(0L, GenerateUUID.getUUID());
        assertEquals(1L, GenerateUUID.getUUID());
    }
}
