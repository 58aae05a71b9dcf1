/*
 * Finds the first node an XPath expression selects in the held JDOM document and wraps it in an
 * XmlCursor.
 */
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.xpath.XPath;

public final class XmlPathSelector {
    public Document document;

    public final XmlCursor selectNode(String address) {
        try {
            XPath xpath = XPath.newInstance(address);
            Object result = xpath.selectSingleNode(this.document);
            if (result == null) {
                return null;
            }
            return new XmlCursor((Element) result);
        } catch (Exception ex) {
            return null;
        }
    }
}
