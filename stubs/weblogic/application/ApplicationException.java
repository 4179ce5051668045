// Stand-in for the application server's application exception.
package weblogic.application;

public class ApplicationException extends Exception
{
}
