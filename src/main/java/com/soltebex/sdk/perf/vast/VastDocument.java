package com.soltebex.sdk.perf.vast;

import android.text.TextUtils;

import com.soltebex.sdk.perf.vast.util.MNGVastAdData;
import com.soltebex.sdk.perf.vast.util.MNGVastWrapperAd;
import com.soltebex.sdk.perf.vast.util.MNGVastXmlNode;
import com.soltebex.sdk.perf.vast.util.MNGVastXmlWrapper;

import app.render.BaseRequestHandler;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * A VAST document and its Ad list: the role R8 merged into managers.MultiRoleHandler as kind 9 (parseVastXml, the
 * document in primary and the ads in secondary), which waits with that hub; VastLoader reads it.
 */
public final class VastDocument {
    public Document document;
    /** The document's Ad elements in order (MNGVastAdData), each with its InLine or else its Wrapper ad. */
    public ArrayList<MNGVastAdData> ads;

    public void parseVastXml(String xml) throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Coalescing merges CDATA into the adjacent text, so a node's first child holds its whole text.
        factory.setCoalescing(true);
        try {
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
        }
        document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        ads = new ArrayList<>();
        NodeList adNodes = document.getElementsByTagName("Ad");
        for (int i = 0; i < adNodes.getLength(); i++) {
            Node node = adNodes.item(i);
            MNGVastAdData ad = new MNGVastAdData(node);
            // A missing, empty or non-numeric sequence attribute becomes 0.
            String sequence = BaseRequestHandler.getAttributeValue(node, "sequence");
            if (!TextUtils.isEmpty(sequence)) {
                try {
                    ad.sequence = Integer.parseInt(sequence.trim());
                } catch (NumberFormatException e) {
                }
            }
            Node inline = MNGVastXmlNode.findFirstChild(node, "InLine", null, null);
            Node wrapper = MNGVastXmlNode.findFirstChild(node, "Wrapper", null, null);
            // InLine wins over Wrapper; an Ad with neither is still listed, with both unset.
            if (inline != null) {
                ad.xmlElement = new MNGVastXmlWrapper(inline);
            } else if (wrapper != null) {
                MNGVastWrapperAd wrapperAd = new MNGVastWrapperAd(wrapper);
                wrapperAd.adTagUrl = MNGVastXmlNode.getTrimmedText(MNGVastXmlNode.findFirstChild(wrapper, "VASTAdTagURI", null, null));
                ad.extensionNode = wrapperAd;
            }
            ads.add(ad);
        }
    }
}
