package Objetos

/**
 * One row of the About list: id picks the picture (Dibujo1 to Dibujo4), then its three texts.
 */
class About(
    var id: String?,
    var titulo: String?,
    var contenido: String?,
    var contenidodet: String?
)
