/*
 * Typed list of ProcessingInstruction values built on ListBase: add and getItem go through Y(),
 * and getItem casts each stored value back with XmlProcessingInstructionCaster. Iteration walks a
 * DataListView that wraps this list.
 */
package app.xml;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.DataListView;

import java.util.Iterator;
import java.util.List;

public class ProcessingInstructionList extends ListBase implements Iterable<ProcessingInstruction> {

  public ProcessingInstructionList(int start) {
    super(start);
  }

  /**
   * One shared instance, built with Integer.MIN_VALUE as the start argument, is handed to every
   * user of EMPTY.
   */
  public static final ProcessingInstructionList EMPTY = new ProcessingInstructionList(Integer.MIN_VALUE);

  @Override
  public Iterator<ProcessingInstruction> iterator() {
    return asList().iterator();
  }

  public final void add(ProcessingInstruction value) {
    Y().a(value);
  }

  public final ProcessingInstruction getItem(int index) {
    return XmlProcessingInstructionCaster.cast(Y().h(index));
  }

  /**
   * A new DataListView is created on every call, including each call to iterator().
   */
  public List<ProcessingInstruction> asList() {
    return new DataListView<ProcessingInstruction>(this);
  }

}
