/*
 * Walks a JDOM tree. A cursor wraps an element or an attribute. firstChild and nextSibling return
 * cursors that also hold the parent's child list and their own index, so a sibling is the entry at
 * index + 1. getName and getValue prefer the attribute and return null when neither is set.
 */
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;

public class XmlCursor {

	public XmlCursor(Element e) {

		element = e;

	}
	
	public XmlCursor(Attribute attr) {
		attribute = attr;
	}
	
	private XmlCursor (List children, Element element, int index) {
		this.children = children;
		this.index = index;
		this.element = element;
		
	}

	public final String getName() {

		if (attribute != null) {
			return attribute.getName();
		}
		
		if (element == null) {
			return null;
		}
		
		return element.getName();

	}

	public final String getValue() {

		if (attribute != null) {
			return attribute.getValue();
		}

		if (element == null) {
			return null;
		}

		return element.getValue();

	}

	public final XmlCursor firstChild() {

		List children;
		
		// Reads element directly, so the cursor must wrap an element.
		if ((children = element.getChildren()) == null) {
			return null;
		}
		
		if (children.size() == 0) {
			return null;
		}
		
		return new XmlCursor (children, (Element)children.get(0), 0);

	}

	public final XmlCursor nextSibling() {

		// Any exception, such as passing the end of the list or having no list, yields null.
		try {
			
			return new XmlCursor (children, (Element)children.get(index + 1), index + 1);
			
		}
		
		catch (Exception e) {
			
			return null;
			
		}
	}

	public XmlCursor () {}

	public final XmlNode attributeView() {
		return new XmlNode(element);
	}
	
	private Element element;
	private List children;
	private Attribute attribute;
	private int index;
	
}
