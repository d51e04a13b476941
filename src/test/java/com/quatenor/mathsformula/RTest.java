/*
 * Checks by reflection that the resource constants in R are consistent. Each nested class except
 * styleable must be non-empty and hold ids unique within it, whose top byte is 0x7f and whose
 * second byte matches that class's entry in the type table. Each int index in styleable, named
 * set_attr, must select from its set array the id of the attr with the same name.
 */
package com.quatenor.mathsformula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    /**
     * Expected second byte for every id in each nested class; a nested class absent here fails the
     * first test instead of being skipped.
     */
    private static final Map<Class<?>, Integer> TYPE_BYTES = Map.ofEntries(
            Map.entry(R.attr.class, 0x01), Map.entry(R.drawable.class, 0x02),
            Map.entry(R.layout.class, 0x03), Map.entry(R.raw.class, 0x04),
            Map.entry(R.style.class, 0x05), Map.entry(R.string.class, 0x06),
            Map.entry(R.color.class, 0x07), Map.entry(R.id.class, 0x08),
            Map.entry(R.integer.class, 0x09), Map.entry(R.dimen.class, 0x0a),
            Map.entry(R.menu.class, 0x0b));

    @Test
    public void everyIdCarriesPackageAndTypeByteAndIsUniqueInItsType() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable holds int arrays and indexes rather than ids, so the second test covers
            // it.
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = TYPE_BYTES.get(type);
            assertNotNull("no type byte for R." + type.getSimpleName(), typeByte);
            Map<Integer, String> names = new HashMap<>();
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = "R." + type.getSimpleName() + "." + field.getName();
                // The unsigned shift avoids sign extension; for example 0x7f030001 gives top byte
                // 0x7f and type byte 0x03.
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                assertEquals(name + " type byte", (int) typeByte, (id >>> 16) & 0xff);
                // put returns the name already stored under this id, or null the first time.
                String other = names.put(id, name);
                assertTrue(name + " shares its id with " + other, other == null);
            }
            assertFalse("R." + type.getSimpleName() + " is empty", names.isEmpty());
        }
    }

    @Test
    public void everyStyleableIndexPointsAtItsAttribute() throws Exception {
        int checked = 0;
        for (Field index : R.styleable.class.getDeclaredFields()) {
            // Skips the int[] set arrays, leaving only the index fields.
            if (index.getType() != int.class) {
                continue;
            }
            String name = index.getName();
            // Splits at the first underscore, so MapAttrs_uiCompass gives set MapAttrs and attr
            // uiCompass; a set name must not itself contain an underscore.
            int cut = name.indexOf('_');
            assertTrue(name + " names no set", cut > 0);
            int[] set = (int[]) R.styleable.class.getField(name.substring(0, cut)).get(null);
            int attr = R.attr.class.getField(name.substring(cut + 1)).getInt(null);
            assertEquals("R.styleable." + name, attr, set[index.getInt(null)]);
            checked++;
        }
        // Keeps the test from passing when no index is checked.
        assertTrue(checked > 0);
    }
}
