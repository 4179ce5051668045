// Stand-in for the core annotation that marks a package as public API.
package oracle.javatools.annotations;

public @interface Exported
{
}
