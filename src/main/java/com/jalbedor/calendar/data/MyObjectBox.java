package com.jalbedor.calendar.data;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyType;

/** Generator started - DO NOT EDIT (visible for Builder access from Application class) */
public class MyObjectBox {

  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(NoteBean_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    modelBuilder.lastEntityId(1, 3272602022909487870L);
    modelBuilder.lastIndexId(0, 0L);
    modelBuilder.lastRelationId(0, 0L);

    buildEntityNoteBean(modelBuilder);

    return modelBuilder.build();
  }

  private static void buildEntityNoteBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NoteBean");
    entityBuilder.id(1, 3272602022909487870L).lastPropertyId(9, 1438883983205919611L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long).id(1, 4119344771718887033L).flags(1);
    entityBuilder.property("date", PropertyType.Date).id(2, 7411962749374404999L);
    entityBuilder.property("msg", PropertyType.String).id(3, 646506372492021080L);
    entityBuilder.property("isAlert", PropertyType.Bool).id(4, 5993213969971106995L).flags(4);
    entityBuilder.property("str1", PropertyType.String).id(5, 2213301288216494838L);
    entityBuilder.property("str2", PropertyType.String).id(6, 1664899799794288330L);
    entityBuilder.property("in1", PropertyType.Int).id(7, 8599346720728277851L).flags(4);
    entityBuilder.property("in2", PropertyType.Int).id(8, 1495592878978682411L).flags(4);
    entityBuilder.property("alertId", PropertyType.Long).id(9, 1438883983205919611L).flags(4);
    entityBuilder.entityDone();
  }
}
