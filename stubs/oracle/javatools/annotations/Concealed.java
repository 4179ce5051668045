// Stand-in for the core annotation that hides a member from the public API.
package oracle.javatools.annotations;

public @interface Concealed
{
}
