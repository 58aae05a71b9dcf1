/**
 * Pairs a ClassInfo2 type with a name; the no-argument constructor leaves both null.
 */
public class MemberRef {
		public ClassInfo2 type;
		public String name;
		public MemberRef( ClassInfo2 type, String name) {
			this.type= type;
			this.name = name;
		}

		public MemberRef() {
		}
}
