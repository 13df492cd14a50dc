/*
 * Checks that each constant in the nested R classes that names an existing resource equals the ID
 * the resource table returns, and resolves back to the same package, type and name. It also checks
 * that exactly 36 such constants match.
 */
package com.galvonia.imgsearch;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void eachConstantOfADefinedResourceKeepsItsPinnedValue() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getClasses()) {
            String typeName = type.getSimpleName();
            for (Field field : type.getFields()) {
                // Style constants use underscores where the resource names use dots, so a field
                // named A_B is looked up as A.B. Every other type keeps the field name unchanged.
                String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
                int id = res.getIdentifier(name, typeName, "com.galvonia.imgsearch");
                // getIdentifier returns 0 for a name the table doesn't know, so such fields are
                // neither asserted nor counted.
                if (id != 0) {
                    assertEquals(typeName + "/" + name, id, field.getInt(null));
                    assertEquals("com.galvonia.imgsearch:" + typeName + "/" + name, res.getResourceName(id));
                    checked++;
                }
            }
        }
        // Pins how many constants matched, so adding or removing a resource changes the total and
        // fails here.
        assertEquals(36, checked);
    }
}
