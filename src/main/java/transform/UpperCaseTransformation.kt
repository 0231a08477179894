package transform

import android.text.method.ReplacementTransformationMethod

/** Shows a VIN in capitals whatever case was typed or pasted; the text itself is left as it is. */
class UpperCaseTransformation : ReplacementTransformationMethod() {
    override fun getOriginal(): CharArray = LOWER

    override fun getReplacement(): CharArray = UPPER

    private companion object {
        val LOWER = CharArray(26) { 'a' + it }
        val UPPER = CharArray(26) { 'A' + it }
    }
}
