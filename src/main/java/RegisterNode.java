/**
 * Records whether a method group has class info and, if so, its method name and the group's method
 * name. It then registers "/" plus the name with NameRegistry as bytes in the platform default
 * charset.
 */
public class RegisterNode {
  public RegisterNode() {
  }

  public boolean hasChildren;
  public String name;
  public String suffix;

  public RegisterNode(final MethodGroup group) {
    hasChildren = group.getClassInfo() != null;
    if (hasChildren) {
      name = group.getMethodInfo().getName();
      group.getClassInfo();
      suffix = group.getMethodName();
      suffix.endsWith("V");
      NameRegistry.register(new StringBuilder("/").append(name).toString().getBytes());
    }
  }

  public String getName() {
    return name;
  }
}
