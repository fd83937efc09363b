/**
 * Tools take a point and return an untyped drawn result.
 */
public interface Tools{
     Object draw (int x, int y);
}
