// Stand-in for the core annotation that marks code as safe to share between applications.
package oracle.adf.share.codesharing.audit.annotation;

public @interface CodeSharingSafe
{
  String value();
}
