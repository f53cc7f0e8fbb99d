/*
 * w starts a fresh list and l appends each component to it. y then wraps that list, the tag's key
 * and helper.A's attributes into a ParsedComponent for a ComponentTag returned by helper.F.
 */
package parser;

import c2.d_2;

import d2.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

public class XmlComponentHandler extends b2.b_2 implements c2.c_2 {
    List<d_2> items;

    @Override
    public void l(d_2 comp) {
        // Throws NullPointerException if called before w has created the list.
        items.add(comp);
    }

    @Override
    public void w(i_2 helper, String tag, Attributes attr) {
    items = new ArrayList<>();
    helper.w(this);
  }

    @Override
    public void y(i_2 helper, String name) {
        helper.I(this);
        Object last = helper.F();
    if (last instanceof ComponentTag) {
      ComponentTag tag = (ComponentTag) last;
      Map<String, String> attr = helper.A();
      tag.x(new ParsedComponent(items, tag.w(), attr));
    }

    }
}
