// Stand-in for a failure listener of the outside services library.
package Z2;

import E2.B_2;

public interface c_2 {
  void a(B_2 failure);
}
