package com.example.dildar.myapplication.Files;

/** HomeFragment holds a field of this type and calls nothing on it. */
public class RecyclerAdapterWithInterface {
}
