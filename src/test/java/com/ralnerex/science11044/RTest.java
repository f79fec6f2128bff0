/*
 * Reflects over R's nested classes, checking each field's ID bytes and uniqueness, and that eight
 * distinct type bytes appear.
 */
package com.ralnerex.science11044;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsCarryPackageAndTypeBytes() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            int typeByte = -1;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // Unsigned shift keeps the top byte positive, so 0x7f0a0003 yields 0x7f.
                assertEquals(field.getName(), 0x7f, id >>> 24);
                if (typeByte < 0) {
                    // The first field fixes the class's type byte from bits 16 to 23, and a repeat
                    // across classes fails the add.
                    typeByte = (id >> 16) & 0xff;
                    assertTrue(type.getName(), types.add(typeByte));
                }
                assertEquals(field.getName(), typeByte, (id >> 16) & 0xff);
                assertTrue(field.getName(), ids.add(id));
            }
        }
        // Classes with no fields contribute no type byte.
        assertEquals(8, types.size());
    }
}
