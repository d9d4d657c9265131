// Stand-in for the outside services library's task type.
package Y2;

public abstract class m_2 {}
