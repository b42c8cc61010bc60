package com.zenvitix.marine.core.helpers

import com.fasterxml.jackson.core.type.TypeReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParserJacksonHelperTest {

    class Spot {
        var name: String? = null
        var depth: Int = 0
    }

    @Test
    fun serializedObjectsParseBackAndBadJsonGivesNullOrIsLeftOut() {
        val json = String(ParserJacksonHelper.serializeObject(Spot().apply { name = "Brest"; depth = 12 })!!)
        val back = ParserJacksonHelper.parse(object : org.codehaus.jackson.type.TypeReference<Spot>() {}, json)
        assertEquals("Brest" to 12, back.name to back.depth)

        val spotType = object : TypeReference<Spot>() {}
        val list = ParserJacksonHelper.parse(object : TypeReference<List<Spot>>() {}, """[{"name":"Ouessant","swell":3}]""")
        assertEquals("Ouessant", list.single().name)
        assertNull(ParserJacksonHelper.parse(spotType, "{oops"))
        assertNull(ParserJacksonHelper.parse(spotType, null as String?))

        val node = ParserJacksonHelper.OBJECT_MAPPER.readTree("""[{"name":"A","depth":3},{"depth":"deep"},{"name":"B"}]""")
        assertEquals(listOf("A", "B"), ParserJacksonHelper.parseListNode(spotType, node).map { it.name })
        assertTrue(ParserJacksonHelper.parseListNode(spotType, ParserJacksonHelper.OBJECT_MAPPER.readTree("{}")).isEmpty())
    }
}
