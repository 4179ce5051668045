/**
 * Applies the Exported annotation to the whole listeners package.
 */
@Exported
package oracle.adf.share.weblogic.listeners;

import oracle.javatools.annotations.Exported;
