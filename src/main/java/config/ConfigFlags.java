/*
 * Bit flags meant to be combined with OR; FLAG_BOTH is 0x1 | 0x2 = 0x3.
 */
package config;

public class ConfigFlags {
  public static int FLAG_FIRST = 0x1;
  public static int FLAG_SECOND = 0x2;
  public static int FLAG_NONE = 0x0;
  public static int FLAG_BOTH = FLAG_FIRST | FLAG_SECOND;
}
