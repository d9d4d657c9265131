// Stand-in for the message codec's output stream (outside code): a plain byte buffer.
package t3;

import java.io.ByteArrayOutputStream;

public class p_2 extends ByteArrayOutputStream {}
