/*
 * Supplies fixed in-memory cast, director, writer and editor lists as response model objects, with
 * no network or database behind them. Each list is built when the object is first accessed and is
 * read-only. Ids are unique across all four lists, but names repeat both within and across lists.
 */
package com.platform.mediacenter.ui.screens.detail.data

import com.platform.mediacenter.data.model.detail.CastResponse
import com.platform.mediacenter.data.model.detail.DirectorResponse
import com.platform.mediacenter.data.model.detail.WriterResponse

object MockCastData {
    
    /**
     * Eight entries, but ids 6, 7 and 8 share one name, so anything deduplicated by name shows
     * six; every role is empty and every imagePath is the same string.
     */
    val mockCastList = listOf(
        CastResponse(
            id = "1",
            name = "Louis Partridge",
            role = "",
            imagePath = "signup_pic"
        ),
        CastResponse(
            id = "2",
            name = "Holliday Grainger",
            role = "",
            imagePath = "signup_pic"
        ),
        CastResponse(
            id = "3",
            name = "Toby Regbo",
            role = "",
            imagePath = "signup_pic"
        ),
        CastResponse(
            id = "4",
            name = "Freya Mayor",
            role = "",
            imagePath = "signup_pic"
        ),
        CastResponse(
            id = "5",
            name = "Rory McCann",
            role = "",
            imagePath = "signup_pic"
        ),
        CastResponse(
            id = "6",
            name = "Richard Madden",
            role = "",
            imagePath = "signup_pic"
        ),
        CastResponse(
            id = "7",
            name = "Richard Madden",
            role = "",
            imagePath = "signup_pic"
        ),
        CastResponse(
            id = "8",
            name = "Richard Madden",
            role = "",
            imagePath = "signup_pic"
        )
    )

    /**
     * Director ids start at 10, outside the cast range, so merged lists keep distinct ids.
     */
    val mockDirectorList = listOf(
        DirectorResponse(
            id = "10",
            name = "Neil Marshall",
            role = "",
            imagePath = "signup_pic"
        ),
        DirectorResponse(
            id = "11",
            name = "Sarah Walker",
            role = "",
            imagePath = "signup_pic"
        )
    )

    /**
     * Writer ids run 20 to 22, with the same empty role and shared imagePath.
     */
    val mockWriterList = listOf(
        WriterResponse(
            id = "20",
            name = "Andrew Davies",
            role = "",
            imagePath = "signup_pic"
        ),
        WriterResponse(
            id = "21",
            name = "Emma Reeves",
            role = "",
            imagePath = "signup_pic"
        ),
        WriterResponse(
            id = "22",
            name = "Sophie Petzal",
            role = "",
            imagePath = "signup_pic"
        )
    )

    /**
     * Editors reuse the WriterResponse type with ids 30 and 31, and id 31 repeats a cast name, so
     * only the list it sits in marks it as an editor.
     */
    val mockEditorList = listOf(
        WriterResponse(
            id = "30",
            name = "Adam Bosman",
            role = "",
            imagePath = "signup_pic"
        ),
        WriterResponse(
            id = "31",
            name = "Richard Madden",
            role = "",
            imagePath = "signup_pic"
        )
    )
}
