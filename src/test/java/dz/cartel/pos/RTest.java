/*
 * Checks that every public int constant in R's nested classes has package byte 0x7f, that no two
 * nested classes share a type byte, and that no value repeats.
 */
package dz.cartel.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsArePackagedTypedAndUnique() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Map<Integer, Class<?>> types = new HashMap<>();
    for (Class<?> c : R.class.getClasses()) {
      for (Field f : c.getFields()) {
        // Passing null reads a static field, so a non-static or non-int field throws.
        int id = f.getInt(null);
        assertEquals(f.getName(), 0x7f, id >>> 24);
        // Bits 16 to 23 hold the type byte, so 0x7f020001 gives 0x02; the first nested class seen
        // with a type byte claims it.
        Class<?> owner = types.putIfAbsent((id >> 16) & 0xff, c);
        assertTrue(f.getName(), owner == null || owner == c);
        assertTrue(f.getName(), ids.add(id));
      }
    }
    assertEquals(R.class.getClasses().length, types.size());
  }
}
