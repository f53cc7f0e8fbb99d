/*
 * Turns a byte source into characters by decoding UTF-8 in chunks. m0 serves characters from a
 * char buffer; when the buffer is used up, it pulls more bytes, decodes every complete sequence,
 * and keeps any trailing partial sequence in pending for the next pull. p0 pushes a character
 * back, l0 can decode everything left in one step, and close resets the buffers. Callbacks from
 * addPreRead run before each pull, callbacks from addCloseAction run on close, and the release
 * handler runs once, when a read finds no bytes left.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ActionWrapper;
import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.ByteBuilder;
import com.sap.cloud.mobile.odata.core.VoidCallback;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.UTF8Exception;
import com.sap.cloud.mobile.odata.core.Utf8Codec;

/**
 * Read characters from a ByteStream that must contain UTF-8 encoded characters.
 */
class Utf8CharStream extends CharStream {
  Utf8CharStream(ByteStream source) {
    this.source = source;
    source.markBuffered();
  }

  @Override
  public void close() {
    source.close();
    // Fresh buffers discard any unread or partial data, so m0 after close starts from an empty
    // buffer.
    pending = new ByteBuilder();
    charBuffer = new CharBufferBase();
    bufferIndex = 0;
    runCloseActions();
  }

  @Override
  public boolean k0() { return true; }

  @Override
  public String l0() {
    // Only when nothing has been read into the buffer yet is the whole source decoded at once
    // through source.o0() and the stream closed; otherwise CharStream's l0 handles it.
    if (bufferIndex == 0 && charBuffer.length() == 0) {
      String result = Utf8Codec.decode(source.o0());
      close();
      return result;
    }
    return super.l0();
  }

  @Override
  public int m0() {
    CharBufferBase buffer = charBuffer;
    int index = bufferIndex;
    if (index < buffer.length()) {
      char ch = buffer.charAt(index);
      bufferIndex = index + 1;
      return ch;
    }
    // Buffer exhausted: it is emptied and refilled from the start, so the index can restart at 0.
    buffer.clear();
    bufferIndex = 0;

    ByteBuilder pending = this.pending;
    int f;
    byte[] bs;
    do {
      runPreReadActions();
      bs = source.p0(2000);
      if (bs != null) {
        int pendingCount = pending.getCount();
        int length = bs.length;
        // A non-null chunk must hold at least one byte, because end of input is signalled by null,
        // which is handled below.
        Assertions.failUnless(length > 0, "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/stream/CharStream.xs:556:21");
        // Fast path: when nothing is pending and the chunk ends exactly on a complete sequence,
        // the whole chunk is decoded directly without copying through pending.
        if (pendingCount == 0 && Utf8Codec.findCompleteEndBytes(bs) == length) {
          buffer.appendString(Utf8Codec.decode(bs));
          char ch = buffer.charAt(0);
          bufferIndex = 1;
          return ch;
        }
        else {
          pending.appendBytes(bs);
        }
      }
      f = pending.getCount();
      // end is the byte count of the complete sequences in pending. Those bytes are decoded, and
      // the partial tail bs2 is kept for the next pull; for example, with 5 pending bytes of which
      // the last 2 start a 3-byte character, end is 3.
      int end = Utf8Codec.findCompleteEndSequence(pending);
      if (end != 0) {
        byte[] bs1 = pending.copyRange(0, end);
        byte[] bs2 = pending.copyRange(end, f);
        pending.reset();
        pending.appendBytes(bs2);
        buffer.appendString(Utf8Codec.decode(bs1));
        char ch = buffer.charAt(0);
        bufferIndex = 1;
        return ch;
      }
      // Nothing pending and no complete sequence means the source is exhausted, so -1 marks the
      // end.
      if (f == 0) {
        runReleaseHandler();
        return -1;
      }
    } while (f < 4 && bs != null);
    // Reached when no complete sequence can be cut from pending and either pending holds 4 or more
    // bytes, more than any UTF-8 sequence, or the source returned null while 1 to 3 bytes of an
    // unfinished sequence remain; for example, two bytes of a three-byte character followed by a
    // null pull.
    throw UTF8Exception.decodeFailure();
  }

  @Override
  public void p0(char c) {
    int index = bufferIndex;
    // If a character was just taken from the buffer, stepping the index back re-exposes it and c
    // itself is not stored, so callers must push back the character just read; only at index 0 is
    // c inserted at the front.
    if (index > 0) {
      bufferIndex = index - 1;
    }
    else {
      charBuffer.insert(0, c);
    }
  }

  void addPreRead(VoidCallback action) {
    // The shared ObjectList.EMPTY is replaced by a list of its own before the first add, so the
    // shared empty list is never added to.
    if (preReadActions == ObjectList.EMPTY) {
      preReadActions = new ObjectList(1);
    }
    preReadActions.add(new ActionWrapper(action));
  }

  void addCloseAction(VoidCallback action) {
    if (closeActions == ObjectList.EMPTY) {
      closeActions = new ObjectList(1);
    }
    closeActions.add(new ActionWrapper(action));
  }

  void runPreReadActions() {
    final ObjectList actions = preReadActions;
    int count = actions.size();
    for (int i = 0;i < count;i++) {
      ((ActionWrapper) actions.get(i)).getAction().call();
    }
  }

  void runCloseActions() {
    final ObjectList actions = closeActions;
    int count = actions.size();
    for (int i = 0;i < count;i++) {
      ((ActionWrapper) actions.get(i)).getAction().call();
    }
  }

  /**
   * The action to run once, when reading reaches the end of the source (the response is then
   * fully received and can be released).
   */
  void setReleaseHandler(VoidCallback action) {
    releaseHandler = action;
  }

  private void runReleaseHandler() {
    VoidCallback action = releaseHandler;
    // Cleared before the call, so the handler runs at most once per setReleaseHandler, even if m0
    // reaches the end again.
    releaseHandler = null;
    if (action != null) {
      action.call();
    }
  }

  private ObjectList closeActions = ObjectList.EMPTY;

  private ObjectList preReadActions = ObjectList.EMPTY;

  private VoidCallback releaseHandler;

  private ByteStream source = ByteStream.p1;

  private ByteBuilder pending = new ByteBuilder();

  private CharBufferBase charBuffer = new CharBufferBase();

  private int bufferIndex = 0;
}
