/*
 * Declares a FileProvider subclass that adds no members and inherits all its behavior.
 */
package towin.xzs.v2.Utils;

import androidx.core.content.FileProvider;

public class NebulaDemoFileProvider extends FileProvider {
}
