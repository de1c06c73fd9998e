/*
 * Checks that optifine.OptiFineForgeTweaker and belrevik.loading.SMCTweaker can be loaded by name,
 * while newInstance on each throws IllegalAccessException, so no instance is ever made.
 */
package optifine;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PlaceholderNamesTest {

    @Test
    public void bothNamesAreFoundAndNeitherCanBeCreated() throws ClassNotFoundException {
        for (String name : new String[] {"optifine.OptiFineForgeTweaker", "belrevik.loading.SMCTweaker"}) {
            Class<?> placeholder = Class.forName(name);
            assertThrows(IllegalAccessException.class, placeholder::newInstance);
        }
    }
}
