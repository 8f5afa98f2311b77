/*
 * Dagger module binding TestTimestampSource to a new TestTimestampSourceImplProvide1 per request.
 */
package ru.fenranor.lingo.lesson_types.source

import dagger.Module
import dagger.Provides

@Module
class TestTimestampSourceImpl {

    @Provides
    fun provide(): TestTimestampSource = TestTimestampSourceImplProvide1()
}
