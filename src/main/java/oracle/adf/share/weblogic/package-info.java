/**
 * Applies the Exported annotation to the whole oracle.adf.share.weblogic package.
 */
@Exported
package oracle.adf.share.weblogic;

import oracle.javatools.annotations.Exported;
