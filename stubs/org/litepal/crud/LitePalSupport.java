// Stand-in for LitePal's model base class (not served).
package org.litepal.crud;

public class LitePalSupport {
}
