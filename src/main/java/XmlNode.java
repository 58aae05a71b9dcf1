/*
 * Wraps a JDOM element and hands out its named attributes, each wrapped in an XmlCursor.
 */
import org.jdom.Attribute;
import org.jdom.Element;

public class XmlNode {
	private Element element;

	public final XmlCursor getAttribute(String name) {
		Attribute attr = element.getAttribute(name);
		return new XmlCursor(attr);
	}

	public XmlNode(Element element) {
		this.element = element;
	}

	public XmlNode() {}

}
